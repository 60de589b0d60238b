/*
 * Bridges a stream of publisher slot status updates into the live room screen, with one fragment
 * call per emitted item.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

/**
 * Forwards each slot status update to the LiveRoomFragment through its static
 * updateSlotStatus helper.
 */
public final class SlotStatusConsumer2<T> implements Consumer {
   public final LiveRoomFragment listener;

   public SlotStatusConsumer2(LiveRoomFragment listener) {
      this.listener = listener;
   }

   @Override
   public void accept(Object value) {
      // Any value that is not a LiveRoomPublisherSlotStatusInfo throws ClassCastException here.
      LiveRoomPublisherSlotStatusInfo info = (LiveRoomPublisherSlotStatusInfo)value;
      LiveRoomFragment fragment = this.listener;
      LiveRoomFragment.updateSlotStatus(fragment, info);
   }
}
