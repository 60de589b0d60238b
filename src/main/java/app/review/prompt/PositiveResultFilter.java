/*
 * Stateless predicate that keeps only true dialog results; a null Boolean would throw when
 * unboxed.
 */
package app.review.prompt;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class PositiveResultFilter<T> implements Predicate<Boolean> {
   public static final PositiveResultFilter INSTANCE = new PositiveResultFilter();

   @Override
   public final boolean test(@NotNull Boolean it) {
      return it.booleanValue();
   }
}
