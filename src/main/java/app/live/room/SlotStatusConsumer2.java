package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.live.LiveRoomFragment$SlotStatusListener;

import io.reactivex.functions.Consumer;

/**
 * Forwards each slot status update to the enclosing LiveRoomFragment through its static
 * updateSlotStatus helper.
 */
public final class SlotStatusConsumer2<T> implements Consumer {
   public final LiveRoomFragment$SlotStatusListener listener;

   public SlotStatusConsumer2(LiveRoomFragment$SlotStatusListener listener) {
      this.listener = listener;
   }

   @Override
   public void accept(Object value) {
      LiveRoomPublisherSlotStatusInfo info = (LiveRoomPublisherSlotStatusInfo)value;
      LiveRoomFragment fragment = this.listener.this$0;
      LiveRoomFragment.updateSlotStatus(fragment, info);
   }
}
