/*
 * Singleton Rx predicate that passes only true values, so a filter drops false emissions.
 */
package app.live.room;

import io.reactivex.functions.Predicate;

public final class TruePredicate2<T> implements Predicate {
    public static final TruePredicate2 INSTANCE = new TruePredicate2<>();

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object o) {
        Boolean bool = (Boolean) o;
        if (bool != null) {
            return bool.booleanValue();
        }
        // Null input throws NullPointerException rather than counting as false.
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
