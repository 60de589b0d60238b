/*
 * Builds the retry handler for the boost request: each error in the sequence goes through
 * BoostRetryFunction, which decides whether to reload and retry.
 */
package app.live.room;

import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryAttemptsFunction<T, R> implements Function<Flowable<Throwable>, org.reactivestreams.Publisher<?>> {
   public final com.obbetra.bora.ui.live.LiveBoostDialogFragment parent;
   public final Context context;

   public RetryAttemptsFunction(com.obbetra.bora.ui.live.LiveBoostDialogFragment parent, Context context) {
      this.parent = parent;
      this.context = context;
   }

   @Override
   public org.reactivestreams.Publisher<?> apply(Flowable<Throwable> value) {
      Flowable attempts = value;
      // Each apply call gets a new counter, so every subscription counts its attempts from 0.
      AtomicInteger attemptCounter = new AtomicInteger();
      return attempts.flatMap(new BoostRetryFunction<>(this, attemptCounter));
   }
}
