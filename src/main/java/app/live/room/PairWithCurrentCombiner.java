/*
 * Shared BiFunction that moves a pair window forward. Given the previous pair and the current
 * Optional, it returns the old second element paired with the Optional's value.
 */
package app.live.room;

import app.data.optional.Optional;

public final class PairWithCurrentCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final PairWithCurrentCombiner INSTANCE = new PairWithCurrentCombiner<>();

    @Override
    public final Object apply(Object obj, Object obj2) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        Optional optional = (Optional) obj2;
        if (pair == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("pair");
            throw null;
        } else if (optional != null) {
            // Example: the pair (a, b) with an Optional holding c yields (b, c).
            return new kotlin.Pair<>(pair.getSecond(), optional.value);
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("curr");
            throw null;
        }
    }
}
