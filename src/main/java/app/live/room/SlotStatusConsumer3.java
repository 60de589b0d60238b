/*
 * Consumer that applies each received publisher slot status to the live room fragment and then
 * obtains a Timber tree. A null status fails Kotlin's expression null check before the fragment is
 * touched, so applyPublisherSlotStatus only receives non-null values.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

public final class SlotStatusConsumer3<T> implements Consumer {
    public final LiveRoomFragment fragment;

    public SlotStatusConsumer3(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public void accept(Object obj) {
        LiveRoomPublisherSlotStatusInfo liveRoomPublisherSlotStatusInfo = (LiveRoomPublisherSlotStatusInfo) obj;
        LiveRoomFragment liveRoomFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(liveRoomPublisherSlotStatusInfo, "it");
        LiveRoomFragment.applyPublisherSlotStatus(liveRoomFragment, liveRoomPublisherSlotStatusInfo);
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
