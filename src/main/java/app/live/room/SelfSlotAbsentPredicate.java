package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.live.LiveOptionDialogFragment;

import app.live.event.message.LiveRoomSlots;

import java.util.Iterator;
import java.util.List;

/**
 * Passes only when the current user occupies no publisher slot.
 */
public final class SelfSlotAbsentPredicate<T> implements q3.a.d0.k {
    public final LiveOptionDialogFragment fragment;

    public SelfSlotAbsentPredicate(LiveOptionDialogFragment liveOptionDialogFragment) {
        this.fragment = liveOptionDialogFragment;
    }

    @Override
    public final boolean test(Object o) {
        // A null list always ends in an exception. An empty list yields true.
        List list = (List) o;
        if (list == null) {
            j2.y.d.i.j("slotInfoList");
            throw null;
        }
        Object found = null;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            LiveRoomPublisherSlotInfo liveRoomPublisherSlotInfo = (LiveRoomPublisherSlotInfo) next;
            LiveRoomParticipantInfo participant = liveRoomPublisherSlotInfo.getParticipant();
            // Slots without a participant are compared using a null id. The user's own id is read
            // again for every slot from slotViewModel's enter info.
            if (j2.y.d.i.a(participant != null ? participant.getParticipantId() : null, ((LiveRoomSlots) this.fragment.slotViewModel.getValue()).getEnterInfo().myId)) {
                found = next;
                break;
            }
        }
        return found == null;
    }
}
