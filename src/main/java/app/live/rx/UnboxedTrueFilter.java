/*
 * Stateless predicate with a shared instance that passes only Boolean true; a null item throws on
 * unboxing.
 */
package app.live.rx;

import io.reactivex.functions.Predicate;

public final class UnboxedTrueFilter<T> implements Predicate {
  public static final UnboxedTrueFilter instance = new UnboxedTrueFilter();

  @Override
  public boolean test(Object o) {
    Boolean it = (Boolean) o;
    return it.booleanValue();
  }
}
