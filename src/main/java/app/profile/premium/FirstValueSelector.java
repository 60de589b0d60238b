/*
 * RxJava zip combiner that returns the first value and drops the second, which must be a Long
 * because it is cast.
 */
package app.profile.premium;

import io.reactivex.functions.BiFunction;

public final class FirstValueSelector<T1, T2, R> implements BiFunction<T1, T2, R> {
    @Override
    public final R apply(T1 t1, T2 t2) {
        Long l = (Long) t2;
        return (R) t1;
    }
}
