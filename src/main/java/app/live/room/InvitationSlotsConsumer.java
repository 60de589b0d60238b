/*
 * Refreshes the invite-guest list each time the participant collection changes. It stores the
 * participants as the adapter's invitees and enables inviting only while there are fewer of them
 * than maxSlots.
 */
package app.live.room;

import com.obbetra.bora.ui.live.InviteGuestDialogFragment;

import java.util.Collection;


public final class InvitationSlotsConsumer<T> implements io.reactivex.functions.Consumer<Collection<? extends app.live.event.message.LiveRoomParticipant>> {
    public final InviteGuestAdapter $slotsState;
    public final InviteGuestDialogFragment $fragment;

    public InvitationSlotsConsumer(InviteGuestAdapter inviteGuestAdapter, InviteGuestDialogFragment inviteGuestDialogFragment, RoomParticipantListSource roomParticipantListSource, io.reactivex.Observable pVar) {
        this.$slotsState = inviteGuestAdapter;
        this.$fragment = inviteGuestDialogFragment;
    }

    @Override
    public final void accept(Collection<? extends app.live.event.message.LiveRoomParticipant> collection) {
        int maxGuests = InviteGuestDialogFragment.viewModelOf(this.$fragment).maxSlots;
        InviteGuestAdapter inviteGuestAdapter = this.$slotsState;
        // maxSlots is read from the view model on every update, not cached. Example: with maxSlots
        // 3, two participants leave inviting on and three turn it off.
        inviteGuestAdapter.inviteEnabled = collection.size() < maxGuests;
        inviteGuestAdapter.invitees = collection;
        // A full data-set change is signalled because both the enabled flag and the whole list may
        // have changed.
        inviteGuestAdapter.notifyDataSetChanged();
    }
}
