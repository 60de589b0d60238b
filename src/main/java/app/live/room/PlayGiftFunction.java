/*
 * Maps an optional voice-gift payload to the stream that will be subscribed. With a payload, the
 * host publisher is asked to play it, and that Completable is merged into the fallback Observable.
 * With no payload, the fallback is returned alone.
 */
package app.live.room;

import app.data.optional.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class PlayGiftFunction<T, R> implements Function {
   public final LiveRoomPresenter2 giftManager;
   public final Observable fallback;

   public PlayGiftFunction(LiveRoomPresenter2 giftManager, Observable fallback) {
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
         // The lock is held only while hostPublisher is read and playVoiceGift is called, not
         // while the merged stream runs.
         synchronized (this.giftManager.hostLock) {
            LiveRoomPeerSession connection = this.giftManager.hostPublisher;
            if (connection != null) {
               sendRequest = connection.playVoiceGift(payload);
            }
         }

         if (sendRequest == null) {
            // Without a publisher, an empty Completable is merged, so only the fallback's items
            // come through.
            sendRequest = CompletableEmpty.INSTANCE;
         }

         result = this.fallback.mergeWith(sendRequest);
      } else {
         result = this.fallback;
      }

      return result;
   }
}
