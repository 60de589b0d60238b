/*
 * Kotlin function callback that opens a participant's profile from a publisher slot, but only
 * while the live view model reports the broker as subscribed.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class PublisherSlotInfoHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<LiveRoomPublisherSlotInfo, kotlin.Unit> {
    public PublisherSlotInfoHandler(LiveRoomFragment liveRoomFragment, io.reactivex.Observable scheduler) {
        super(1);
        this.fragment = liveRoomFragment;
    }

    @Override
    public kotlin.Unit invoke(LiveRoomPublisherSlotInfo obj) {
        LiveRoomParticipantInfo participant;
        LiveRoomPublisherSlotInfo info = (LiveRoomPublisherSlotInfo) obj;
        if (info != null) {
            // Both conditions must hold. An unsubscribed broker or an empty slot leaves the UI
            // unchanged, and Unit is still returned.
            if (LiveRoomFragment.liveViewModelOf(this.fragment).getBrokerSubscribed() && (participant = info.getParticipant()) != null) {
                LiveRoomFragment.showParticipantProfile(this.fragment, participant);
            }
            return kotlin.Unit.INSTANCE;
        }
        // A null slot info throws instead of being ignored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "info");
        throw null;
    }

    public final LiveRoomFragment fragment;
}
