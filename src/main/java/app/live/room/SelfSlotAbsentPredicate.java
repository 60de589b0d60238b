/*
 * A predicate over a room's publisher slots that is true when none of them is held by the current
 * user, whose id comes from the option dialog's slot view model.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.live.LiveOptionDialogFragment;

import app.live.event.message.LiveRoomSlots;

import java.util.Iterator;
import java.util.List;

public final class SelfSlotAbsentPredicate<T> implements io.reactivex.functions.Predicate<List<LiveRoomPublisherSlotInfo>> {
    public final LiveOptionDialogFragment fragment;

    public SelfSlotAbsentPredicate(LiveOptionDialogFragment liveOptionDialogFragment) {
        this.fragment = liveOptionDialogFragment;
    }

    @Override
    public final boolean test(List<LiveRoomPublisherSlotInfo> o) {
        List list = o;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe();
            throw null;
        }
        Object found = null;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            LiveRoomPublisherSlotInfo liveRoomPublisherSlotInfo = (LiveRoomPublisherSlotInfo) next;
            LiveRoomParticipantInfo participant = liveRoomPublisherSlotInfo.getParticipant();
            // Slots without a participant compare a null id, so if myId is itself null, such an
            // empty slot counts as a match.
            if (kotlin.jvm.internal.Intrinsics.areEqual(participant != null ? participant.getParticipantId() : null, this.fragment.getSlotVm().getEnterInfo().myId)) {
                found = next;
                break;
            }
        }
        // Example: slots held by a, by b and one empty slot give false when myId is b; they give
        // true when myId is c, as does an empty list.
        return found == null;
    }
}
