package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class SlotStatusConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final LiveRoomFragment fragment;

    /**
     * Applies each emitted status to the fragment as it arrives. No filtering or version check
     * happens here.
     */
    @Override
    public void accept(Object o) {
        LiveRoomPublisherSlotStatusInfo info = (LiveRoomPublisherSlotStatusInfo) o;
        LiveRoomFragment.updateSlotStatus(this.fragment, info);
        w3.a.a.a_2 tree = w3.a.a.c;
    }

    public SlotStatusConsumer(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }
}
