package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

/**
 * The host expelled a guest (ExpelGuestAction): the slot status the server answers with replaces
 * the room's slots at once, as PublisherSlotStatusConsumer does for an accepted invitation.
 */
public final class ExpelGuestSuccessConsumer<T> implements Consumer<LiveRoomPublisherSlotStatusInfo> {
    public final LiveRoomFragment fragment;

    public ExpelGuestSuccessConsumer(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(LiveRoomPublisherSlotStatusInfo status) {
        LiveRoomFragment.updateSlotStatus(this.fragment, status);
    }
}
