/*
 * Lets only true values through a filter; a null Boolean throws NullPointerException when unboxed.
 */
package app.profile.premium;

import io.reactivex.functions.Predicate;

public final class TruePredicate<T> implements Predicate<Boolean> {
  public static final TruePredicate INSTANCE = new TruePredicate<>();

  @Override
  public boolean test(Boolean it) {
    return it.booleanValue();
  }
}
