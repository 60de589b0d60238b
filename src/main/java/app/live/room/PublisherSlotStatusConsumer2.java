/*
 * Consumer that passes each publisher slot status from a stream to
 * LiveRoomPresenter2.updateSlotStatus, with no null check on the value.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;

public final class PublisherSlotStatusConsumer2 implements io.reactivex.functions.Consumer {
    public final LiveRoomPresenter2 presenter;

    public PublisherSlotStatusConsumer2(LiveRoomPresenter2 liveRoomPresenter2) {
        this.presenter = liveRoomPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        // A value of any other type fails this cast with a ClassCastException.
        LiveRoomPublisherSlotStatusInfo info = (LiveRoomPublisherSlotStatusInfo) obj;
        LiveRoomPresenter2 liveRoomPresenter2 = this.presenter;
        liveRoomPresenter2.updateSlotStatus(info);
    }
}
