package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import q3.a.d0.f;

public final class SlotStatusConsumer3<T> implements f {
    public final LiveRoomFragment fragment;

    public SlotStatusConsumer3(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public void accept(Object obj) {
        // Each emitted slot status goes straight to the fragment to apply. The cast assumes the
        // stream only emits LiveRoomPublisherSlotStatusInfo.
        LiveRoomPublisherSlotStatusInfo liveRoomPublisherSlotStatusInfo = (LiveRoomPublisherSlotStatusInfo) obj;
        LiveRoomFragment liveRoomFragment = this.fragment;
        j2.y.d.i.b(liveRoomPublisherSlotStatusInfo, "it");
        LiveRoomFragment.applyPublisherSlotStatus(liveRoomFragment, liveRoomPublisherSlotStatusInfo);
        w3.a.a.a_2 logger = w3.a.a.c;
    }
}
