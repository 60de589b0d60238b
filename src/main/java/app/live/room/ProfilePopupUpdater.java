/*
 * Refreshes the profile popup from a Pair of publisher slots and room participant events. It finds
 * the slot seating the popup's participant and any pending guest invitation for that participant,
 * writes both into the popup binding, then counts slots that are occupied or reserved by an
 * invitation. The fan control is shown only while that count stays below the slot layout's guest
 * count. The popup fragment's participant id is the shared key for both searches.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.live.event.message.LiveRoomParticipant;
import app.ui.binding.LiveRoomParticipantBinding3;
import io.reactivex.functions.Consumer;

public final class ProfilePopupUpdater<T> implements Consumer {
    public final ProfilePopupDialogFragment fragment;

    public ProfilePopupUpdater(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public void accept(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        List slots = (List) pair.getFirst();
        Collection participants = (Collection) pair.getSecond();

        // Publisher slot taken by the participant shown in the popup
        LiveRoomPublisherSlotInfo publisherSlot = null;
        // Only the first matching slot is kept; with no match the binding later gets a null
        // participant.
        for (Object item : slots) {
            LiveRoomParticipantInfo participant = ((LiveRoomPublisherSlotInfo) item).getParticipant();
            if (kotlin.jvm.internal.Intrinsics.areEqual(participant != null ? participant.getParticipantId() : null, this.fragment.participantId)) {
                publisherSlot = (LiveRoomPublisherSlotInfo) item;
                break;
            }
        }

        // Pending guest invitation for the same participant
        kotlin.sequences.Sequence invitations = kotlin.sequences.SequencesKt.map(
                kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence(participants), EventTypeFilter.INSTANCE),
                GuestInvitationGetter.INSTANCE);
        LiveRoomGuestInvitationInfo invitation = null;
        Iterator iterator = invitations.iterator();
        while (iterator.hasNext()) {
            Object mapped = iterator.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((LiveRoomGuestInvitationInfo) mapped).getParticipant().getParticipantId(),
                    this.fragment.participantId)) {
                invitation = (LiveRoomGuestInvitationInfo) mapped;
                break;
            }
        }

        // The invited participant, or null, goes to the binding's host info slot, as the code sets
        // it.
        ProfilePopupDialogFragment.getBinding(this.fragment)
                .setHostInfo(invitation != null ? invitation.getParticipant() : null);
        ProfilePopupDialogFragment.getBinding(this.fragment)
                .setParticipantInfo(publisherSlot != null ? publisherSlot.getParticipant() : null);
        LiveRoomParticipantBinding3 binding = ProfilePopupDialogFragment.getBinding(this.fragment);

        // Slots that are either occupied or reserved by a pending invitation
        int occupied = 0;
        // An empty slot list leaves the count at zero, so the fan control shows whenever the guest
        // count is above zero.
        if (!slots.isEmpty()) {
            for (Object item : slots) {
                LiveRoomPublisherSlotInfo slot = (LiveRoomPublisherSlotInfo) item;
                boolean taken;
                // An empty slot counts as taken only if the guest invitation view model holds a
                // GuestInvitationParticipant for that slot number.
                if (slot.getParticipant() == null) {
                    LiveRoomParticipant pending = this.fragment.getGuestInvitationViewModel().invitationSlots.get(slot.getSlot());
                    taken = pending instanceof LiveRoomParticipant.GuestInvitationParticipant;
                } else {
                    taken = true;
                }
                // The count is only checked for overflow past Integer.MAX_VALUE, which throws via
                // CollectionsKt.
                if (taken && ++occupied < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Example: four slots, two occupied, one empty with a pending invitation and one free give
        // 3; with guest count 3, 3 < 3 is false and the fan control is hidden.
        binding.setFanVisible(occupied < this.fragment.getSlotListViewModel().getSlotLayout().getGuestCount());
    }
}
