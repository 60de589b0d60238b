/*
 * Shared stateless predicate that passes only items equal to true; a null item throws
 * NullPointerException on unboxing.
 */
package app.team.rx;

import io.reactivex.functions.Predicate;

public final class BooleanFilter<T> implements Predicate<T> {
    public static final BooleanFilter INSTANCE = new BooleanFilter<>();

    @Override
    public final boolean test(T value) {
        Boolean flag = (Boolean) value;
        return flag;
    }
}
