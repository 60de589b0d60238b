/*
 * A shared predicate that passes only true values, so a filtered Boolean stream keeps true
 * emissions and drops false ones.
 */
package app.team.rx;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class TrueFilter<T> implements Predicate {
    public static final TrueFilter INSTANCE = new TrueFilter<>();

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value is rejected with an exception by the Kotlin check, not filtered out.
        if (bool == null) {
            Intrinsics.checkNotNullParameter(bool, "it");
            throw null;
        }
        return bool;
    }
}
