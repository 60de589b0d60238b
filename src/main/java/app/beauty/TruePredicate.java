/*
 * RxJava filter that passes a value exactly when it is Boolean true; upstream must emit non-null
 * Booleans for the unboxing cast to succeed.
 */
package app.beauty;

import io.reactivex.functions.Predicate;

public final class TruePredicate<T> implements Predicate {
    public static final TruePredicate INSTANCE = new TruePredicate<>();

    @Override
    public boolean test(Object value) {
        return (Boolean) value;
    }
}
