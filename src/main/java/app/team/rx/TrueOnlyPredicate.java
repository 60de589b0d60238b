/*
 * Filter that passes only true values, so a boolean stream forwards just its true emissions.
 */
package app.team.rx;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class TrueOnlyPredicate<T> implements Predicate<Boolean> {

    public static final TrueOnlyPredicate INSTANCE = new TrueOnlyPredicate<>();

    @Override
    public boolean test(Boolean it) {
        if (it == null) {
            // A null value fails the null check and throws.
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else
            return it;
    }
}
