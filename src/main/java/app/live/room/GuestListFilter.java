/*
 * Rebuilds the invite-guest list from a Triple of participants, publisher slots and room
 * participant events. A participant is kept only if its type is not 1, it is in no slot, and it
 * has no pending guest invitation. The result replaces the adapter's items, and the view model's
 * empty flag is updated so the dialog can reflect an empty list.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.live.InviteGuestDialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.animation2.ObservableAdapter;
import app.live.event.message.LiveRoomParticipant;

public final class GuestListFilter<T> implements io.reactivex.functions.Consumer<Object> {
    public final InviteGuestAdapter adapter;
    public final InviteGuestDialogFragment fragment;

    public GuestListFilter(InviteGuestAdapter inviteGuestAdapter, InviteGuestDialogFragment inviteGuestDialogFragment, RoomParticipantListSource roomParticipantListSource, io.reactivex.Observable observable) {
        this.adapter = inviteGuestAdapter;
        this.fragment = inviteGuestDialogFragment;
    }

    @Override
    public void accept(Object o) {
        kotlin.Triple triple = (kotlin.Triple) o;
        Iterable list = (List) triple.getFirst();
        List list2 = (List) triple.getSecond();
        Iterable collection = (Collection) triple.getThird();
        InviteGuestAdapter inviteGuestAdapter = this.adapter;
        ArrayList arrayList = new ArrayList<>();
        // Example: participants A (type 1), B, C and D, B in a slot and C invited; only D passes,
        // so the list has one item and the empty flag is false.
        for (Object next : list) {
            LiveRoomParticipantInfo info = (LiveRoomParticipantInfo) next;
            boolean notHost = info.getType() != 1;

            // Not already sitting in a publisher slot
            boolean notPublishing = true;
            // The list is always a Collection, so this reduces to a non-empty check; with no
            // slots, notPublishing stays true.
            if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                for (Object slot : list2) {
                    String participantId = info.getParticipantId();
                    LiveRoomParticipantInfo participant = ((LiveRoomPublisherSlotInfo) slot).getParticipant();
                    // A slot with no participant compares against null and cannot match a
                    // participant that has an id.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(participantId, participant != null ? participant.getParticipantId() : null)) {
                        notPublishing = false;
                        break;
                    }
                }
            }

            // The invitation list is filtered again from the same collection for every
            // participant, so its cost grows with participants times events.
            ArrayList arrayList2 = new ArrayList<>();
            for (Object next2 : collection) {
                if (next2 instanceof LiveRoomParticipant.GuestInvitationParticipant) {
                    arrayList2.add(next2);
                }
            }

            // Not already invited
            boolean notInvited = true;
            if (!arrayList2.isEmpty()) {
                for (Object invited : arrayList2) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((LiveRoomParticipant.GuestInvitationParticipant) invited).invitation.getParticipant().getParticipantId(),
                            info.getParticipantId())) {
                        notInvited = false;
                        break;
                    }
                }
            }

            if (notHost && notPublishing && notInvited) {
                arrayList.add(next);
            }
        }
        GuestInvitationManager viewModel = InviteGuestDialogFragment.viewModelOf(this.fragment);
        // The empty flag reflects the filtered list, not the raw participant count, so a room full
        // of type-1 or already-seated users still reads as empty.
        boolean isEmpty = arrayList.isEmpty();
        viewModel.availableViewerEmptyProperty.setValue(viewModel, GuestInvitationManager.delegatedProperties[1], isEmpty);
        // The old size is captured before clear so the range notification can cover both the
        // previous and the new item count.
        int size = inviteGuestAdapter.items.size();
        int size2 = arrayList.size();
        inviteGuestAdapter.items.clear();
        inviteGuestAdapter.items.addAll(arrayList);
        ObservableAdapter.notifyRangeChanged(inviteGuestAdapter, size, size2, 0, null, 12, null);
    }
}
