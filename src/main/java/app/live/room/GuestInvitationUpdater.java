/*
 * Refreshes the three guest background views of a LiveRoomFragment from a participant collection.
 * Each view is paired with a participant type: 2 for left, 3 for center, 4 for right. For each
 * pair, the first participant of that type is looked up. The view gets that participant's
 * invitation if it is a GuestInvitationParticipant, and null otherwise.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.obbetra.bora.base.widget.GuestBackgroundView;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import java.util.Collection;
import java.util.Iterator;

import app.live.event.message.LiveRoomParticipant;
import io.reactivex.functions.Consumer;

public final class GuestInvitationUpdater implements Consumer {
    public final LiveRoomFragment $fragment;

    public GuestInvitationUpdater(LiveRoomFragment liveRoomFragment) {
        this.$fragment = liveRoomFragment;
    }

    @Override
    public void accept(Object obj) {
        Collection invitations = (Collection) obj;
        // The binding is read from the fragment on every call, so the fragment must still have a
        // binding when a collection arrives.
        for (kotlin.Pair pair : kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair(2, LiveRoomFragment.getBinding(this.$fragment).guestBackgroundLeft), new kotlin.Pair(3, LiveRoomFragment.getBinding(this.$fragment).guestBackgroundCenter), new kotlin.Pair(4, LiveRoomFragment.getBinding(this.$fragment).guestBackgroundRight)})) {
            int intValue = ((Number) pair.getFirst()).intValue();
            GuestBackgroundView guestBackgroundView = (GuestBackgroundView) pair.getSecond();

            Object found = null;
            Iterator it = invitations.iterator();
            // Linear scan that stops at the first match. Later participants with the same type are
            // ignored, and an empty collection leaves found as null.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((LiveRoomParticipant) next).type == intValue) {
                    found = next;
                    break;
                }
            }
            LiveRoomParticipant liveRoomParticipant = (LiveRoomParticipant) found;
            LiveRoomGuestInvitationInfo liveRoomGuestInvitationInfo = null;
            // instanceof is false for null, so a type with no participant also ends with a null
            // invitation. Example: one GuestInvitationParticipant of type 3 sets the center
            // invitation and clears left and right.
            if (liveRoomParticipant instanceof LiveRoomParticipant.GuestInvitationParticipant) {
                liveRoomGuestInvitationInfo = ((LiveRoomParticipant.GuestInvitationParticipant) liveRoomParticipant).invitation;
            }
            guestBackgroundView.setInvitation(liveRoomGuestInvitationInfo);
        }
    }
}
