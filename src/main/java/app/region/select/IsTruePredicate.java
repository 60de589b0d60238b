/*
 * Stateless RxJava predicate that passes only true values and is shared through one instance; a
 * null Boolean would throw when unboxed.
 */
package app.region.select;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class IsTruePredicate<T> implements Predicate<Boolean> {
   public static final IsTruePredicate INSTANCE = new IsTruePredicate();

   @Override
   public final boolean test(@NotNull Boolean it) {
      return it.booleanValue();
   }
}
