/*
 * Callback for a chosen publisher slot that opens the slot occupant's profile in the live room
 * fragment. It acts only while the fragment's live view model reports a broker subscription. When
 * there is no subscription, or the slot has no participant, it returns Unit with no effect.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class ParticipantUpdateHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<LiveRoomPublisherSlotInfo, kotlin.Unit> {
    public final LiveRoomFragment fragment;

    public ParticipantUpdateHandler(LiveRoomFragment liveRoomFragment) {
        super(1);
        this.fragment = liveRoomFragment;
    }

    @Override
    public kotlin.Unit invoke(LiveRoomPublisherSlotInfo obj) {
        LiveRoomPublisherSlotInfo liveRoomPublisherSlotInfo = (LiveRoomPublisherSlotInfo) obj;
        // A null slot fails the Kotlin non-null check named info.
        if (liveRoomPublisherSlotInfo == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        } else if (LiveRoomFragment.liveViewModelOf(this.fragment).getBrokerSubscribed()) {
            LiveRoomParticipantInfo participant = liveRoomPublisherSlotInfo.getParticipant();
            if (participant != null) {
                LiveRoomFragment.showParticipantProfile(this.fragment, participant);
            }
            return kotlin.Unit.INSTANCE;
        } else {
            return kotlin.Unit.INSTANCE;
        }
    }
}
