package app.live.room;

import app.api.ApiClient;
import app.core.api.ApiException;
import app.rx.ContextObservables;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * For each error in the retry stream, a 140003 API error that passes the counter check reloads the
 * boost and continues; any other error is rethrown.
 */
public final class BoostRetryFunction<T, R> implements Function {
   public final RetryAttemptsFunction parent;
   public final AtomicInteger attemptCounter;

   public BoostRetryFunction(RetryAttemptsFunction parent, AtomicInteger attemptCounter) {
      this.parent = parent;
      this.attemptCounter = attemptCounter;
   }

   @Override
   public Object apply(Object value) {
      Throwable error = (Throwable)value;
      if (error instanceof ApiException) {
         // errorResponse can be null, and then the error is rethrown like any other.
         ApiErrorResponse response = ((ApiException)error).errorResponse;
         // on error 140003 reload the boost and retry once
         if (response != null && response.getCode() == 140003 && this.attemptCounter.getAndIncrement() != 1) {
            return io.reactivex.Single.f(ApiClient.INSTANCE.createService(LiveRoomApi.class).getLiveBoostByRoom(this.parent.parent.roomId).p(new BoostResponseMapper<>(this)), ContextObservables.create(this.parent.context, null, false, 2).E()).M();
         }
      }

      // Throwing here ends the retry stream with the original error, so the request fails.
      throw rethrow(error);
   }

   // rethrows a checked throwable without declaring it
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E)thrown;
   }
}
