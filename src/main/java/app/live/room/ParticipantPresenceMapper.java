/*
 * Maps a publisher slot status to a Boolean telling whether the fragment's current user holds any
 * publisher slot.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import java.util.Collection;
import java.util.List;

public final class ParticipantPresenceMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final LiveRoomFragment fragment;

    public ParticipantPresenceMapper(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    // Tells whether the current user holds one of the publisher slots.
    @Override
    public Object apply(Object obj) {
        LiveRoomPublisherSlotStatusInfo liveRoomPublisherSlotStatusInfo = (LiveRoomPublisherSlotStatusInfo) obj;
        if (liveRoomPublisherSlotStatusInfo != null) {
            List<LiveRoomPublisherSlotInfo> publisherSlots = liveRoomPublisherSlotStatusInfo.getPublisherSlots();
            boolean z = publisherSlots instanceof Collection;
            // A List is always a Collection, so only emptiness decides here, and an empty slot
            // list gives FALSE without reading the current user.
            if (!z || !publisherSlots.isEmpty()) {
                for (LiveRoomPublisherSlotInfo slot : publisherSlots) {
                    // Matches the participant id that FormatUtils extracts from each slot against
                    // the user's userId, and the first match returns TRUE. For example, slots for
                    // users 7 and 9 with current user 9 return TRUE on the second slot.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(shared.helper.android.data.format.common.util.FormatUtils.participantHakunaId(slot), this.fragment.getCurrentUser().userId)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            return Boolean.FALSE;
        }
        // A null status fails the Kotlin parameter check instead of returning a value.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveRoomPublisherSlotStatusInfo, "publisherSlotStatus");
        throw null;
    }
}
