/*
 * Shared predicate that lets only true values through, so a declined review dialog leaves the
 * Maybe empty.
 */
package app.review.prompt;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ReviewPositiveFilter<T> implements Predicate<Boolean> {
   public static final ReviewPositiveFilter INSTANCE = new ReviewPositiveFilter();

   @Override
   public final boolean test(@NotNull Boolean it) {
      return it.booleanValue();
   }
}
