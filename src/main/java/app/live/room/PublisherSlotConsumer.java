/*
 * Applies each publisher slot status from an Rx stream to the live room fragment held by the
 * LeaveRoomAction, through LiveRoomFragment.updateSlotStatus. The fragment is read from the holder
 * on every call.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

public final class PublisherSlotConsumer<T> implements Consumer {
    public final LeaveRoomAction holder;

    @Override
    public void accept(Object obj) {
        LiveRoomPublisherSlotStatusInfo liveRoomPublisherSlotStatusInfo = (LiveRoomPublisherSlotStatusInfo) obj;
        LiveRoomFragment.updateSlotStatus(this.holder.fragment, liveRoomPublisherSlotStatusInfo);
        timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
    }

    public PublisherSlotConsumer(LeaveRoomAction leaveRoomAction) {
        this.holder = leaveRoomAction;
    }
}
