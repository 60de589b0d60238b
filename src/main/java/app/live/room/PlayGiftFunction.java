package app.live.room;

import app.data.optional.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

/**
 * A null payload skips sending and returns the fallback unchanged.
 */
public final class PlayGiftFunction<T, R> implements Function {
   public final GiftPlaybackManager giftManager;
   public final Observable fallback;

   public PlayGiftFunction(GiftPlaybackManager giftManager, Observable fallback) {
      this.giftManager = giftManager;
      this.fallback = fallback;
   }

   @Override
   public Object apply(Object value) {
      Optional optional = (Optional)value;
      Completable sendRequest = null;
      byte[] payload = (byte[])optional.value;
      Observable result;
      if (payload != null) {
         // The connection is read under connectionLock. With no connection the send step becomes
         // an empty Completable, so the fallback still runs.
         synchronized (this.giftManager.connectionLock) {
            RtcStreamConnection connection = this.giftManager.connection;
            if (connection != null) {
               sendRequest = connection.sendData(payload).A();
            }
         }

         if (sendRequest == null) {
            sendRequest = CompletableEmpty.INSTANCE;
         }

         result = this.fallback.n(sendRequest);
      } else {
         result = this.fallback;
      }

      return result;
   }
}
