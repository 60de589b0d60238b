package app.live.room;

import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryAttemptsFunction<T, R> implements Function {
   public final LiveBoostRequest parent;
   public final Context context;

   public RetryAttemptsFunction(LiveBoostRequest parent, Context context) {
      this.parent = parent;
      this.context = context;
   }

   @Override
   public Object apply(Object value) {
      Flowable attempts = (Flowable)value;
      // A fresh counter for each retry stream, so each subscription counts its own errors from
      // zero.
      AtomicInteger attemptCounter = new AtomicInteger();
      return attempts.m(new BoostRetryFunction<>(this, attemptCounter));
   }
}
