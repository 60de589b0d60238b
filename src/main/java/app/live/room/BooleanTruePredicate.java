/*
 * Shared stateless predicate that passes only true values. Unboxing a null Boolean here throws a
 * NullPointerException.
 */
package app.live.room;

import io.reactivex.functions.Predicate;

public final class BooleanTruePredicate<T> implements Predicate<Boolean> {
    public static final BooleanTruePredicate INSTANCE = new BooleanTruePredicate<>();

    @ Override
    public boolean test(Boolean it) {
        return it;
    }
}
