package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import j2.y.d.i;

import q3.a.d0.f;

/**
 * Passes each LiveRoomInfo to updateRoomInfo for the fragment this applier holds.
 */
public final class RoomInfoApplier<T> implements f {
    public final LiveRoomFragment fragment;

    public RoomInfoApplier(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        LiveRoomInfo roomInfo = (LiveRoomInfo) o;
        LiveRoomFragment liveRoomFragment = this.fragment;
        i.b(roomInfo, "roomInfo");
        LiveRoomFragment.updateRoomInfo(liveRoomFragment, roomInfo);
    }
}
