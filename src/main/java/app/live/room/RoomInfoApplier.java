/*
 * Consumer that passes each emitted room info to the fragment's updateRoomInfo. The Kotlin null
 * check runs first and throws on a null value, so null never reaches the fragment.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class RoomInfoApplier<T> implements Consumer {
    public final LiveRoomFragment fragment;

    public RoomInfoApplier(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        LiveRoomInfo roomInfo = (LiveRoomInfo) o;
        LiveRoomFragment liveRoomFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(roomInfo, "roomInfo");
        LiveRoomFragment.updateRoomInfo(liveRoomFragment, roomInfo);
    }
}
