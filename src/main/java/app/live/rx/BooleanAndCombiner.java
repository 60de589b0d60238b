/*
 * BiFunction that unboxes two Boolean inputs and returns their logical AND, boxed as R; a null
 * input throws on unboxing.
 */
package app.live.rx;

import io.reactivex.functions.BiFunction;

public final class BooleanAndCombiner<T1, T2, R> implements BiFunction<T1, T2, R> {
  @Override public final R apply(T1 t1, T2 t2) {
    T1 it = t1;
    T2 it1 = t2;
    boolean second = (Boolean) it1;
    return (R) (Boolean.valueOf(((Boolean) it).booleanValue() && second));
  }
}
