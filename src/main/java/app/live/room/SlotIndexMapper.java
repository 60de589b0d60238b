/*
 * Maps a publisher slot status snapshot to an Optional slot number for the participant id given at
 * construction. Slots are scanned in list order, and the first whose participant id equals that id
 * wins. If none matches, the Optional is empty.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;

import java.util.Iterator;

import app.data.optional.Optional;
import io.reactivex.functions.Function;

public final class SlotIndexMapper<T, R> implements Function<T, R> {
    public final String participantId;

    @Override
    public Object apply(Object obj) {
        LiveRoomPublisherSlotStatusInfo liveRoomPublisherSlotStatusInfo = (LiveRoomPublisherSlotStatusInfo) obj;
        if (liveRoomPublisherSlotStatusInfo != null) {
            Optional.Factory factory = Optional.Companion;
            Iterator<LiveRoomPublisherSlotInfo> it = liveRoomPublisherSlotStatusInfo.getPublisherSlots().iterator();
            Object next;
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                LiveRoomParticipantInfo participant = ((LiveRoomPublisherSlotInfo) next).getParticipant();
                // areEqual accepts nulls. A slot with no participant compares null against
                // participantId, so a null participantId matches the first empty slot.
                if (kotlin.jvm.internal.Intrinsics.areEqual(participant != null ? participant.getParticipantId() : null, this.participantId)) {
                    break;
                }
            }
            LiveRoomPublisherSlotInfo liveRoomPublisherSlotInfo = (LiveRoomPublisherSlotInfo) next;
            // Example: slots [1 holding "a", 2 holding "b"] with participantId "b" gives Optional
            // of 2. With participantId "c", the loop leaves next null and the result is an empty
            // Optional.
            return factory.ofNullable(liveRoomPublisherSlotInfo != null ? Integer.valueOf(liveRoomPublisherSlotInfo.getSlot()) : null);
        } else {
            // A null snapshot throws a NullPointerException named statusInfo instead of mapping to
            // empty.
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("statusInfo");
            throw null;
        }
    }

    public SlotIndexMapper(String str) {
        this.participantId = str;
    }
}
