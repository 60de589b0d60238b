/*
 * Predicate that passes only true Booleans; INSTANCE holds no state, so one object serves every
 * stream.
 */
package app.team.rx;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanTruthFilter<T> implements Predicate<Boolean> {
    public static final BooleanTruthFilter INSTANCE = new BooleanTruthFilter<>();

    public BooleanTruthFilter() {
    }

    @Override
    public boolean test(Boolean bool) {
        if (bool != null) {
            return bool.booleanValue();
        }
        // A null input fails this check and throws.
        Intrinsics.checkNotNullParameter(bool, "it");
        throw null;
    }
}
