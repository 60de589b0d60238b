/*
 * Stateless error consumer with a shared instance that logs each throwable through Timber at error
 * level, using a fixed observeReview message.
 */
package app.live.rx;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ObserveReviewErrorLogger<T> implements Consumer {
  public static final ObserveReviewErrorLogger instance = new ObserveReviewErrorLogger();
  
  @Override public void accept(Object o) {
    Throwable t = (Throwable) o;
    Timber.e(t, "observeReview onError ");
  }
}
