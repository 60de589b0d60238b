/*
 * Decides, for each error in the boost request's retry sequence, whether to try again. An API
 * error with code 140003 on the first attempt reloads the room's live boost, and that reload
 * signals a retry. Every other error is rethrown, which ends the sequence; the counter is shared
 * per subscription by RetryAttemptsFunction.
 */
package app.live.room;

import app.api.ApiClient;
import app.api.ApiServiceException;
import app.dialog.Dialogs;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

public final class BoostRetryFunction<T, R> implements Function<Throwable, org.reactivestreams.Publisher<Object>> {
   public final RetryAttemptsFunction parent;
   public final AtomicInteger attemptCounter;

   public BoostRetryFunction(RetryAttemptsFunction parent, AtomicInteger attemptCounter) {
      this.parent = parent;
      this.attemptCounter = attemptCounter;
   }

   @Override
   public org.reactivestreams.Publisher<Object> apply(Throwable value) {
      Throwable error = value;
      if (error instanceof ApiServiceException) {
         ApiErrorResponse response = ((ApiServiceException)error).errorResponse;
         // on error 140003 reload the boost and retry once
         if (response != null && response.getCode() == 140003 && this.attemptCounter.getAndIncrement() != 1) {
            // getAndIncrement returns 0 on the first error, which passes; the second call returns
            // 1 and falls through to the rethrow. ambArray subscribes to both the reload and the
            // progress dialog and keeps whichever emits or fails first.
            return io.reactivex.Single.ambArray(ApiClient.createApi(LiveRoomApi.class).getLiveBoostByRoom(this.parent.parent.getViewModel().liveBoostStatus.getRoomId()).doOnSuccess(new LiveBoostInfoConsumer<>(this)).cast(Object.class), Dialogs.showProgressDefault(this.parent.context, null, false, 2).firstOrError()).toFlowable();
         }
      }

      throw rethrow(error);
   }

   // rethrows a checked throwable without declaring it
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      // The cast is erased, so the original throwable, checked or not, is thrown unchanged.
      throw (E)thrown;
   }
}
