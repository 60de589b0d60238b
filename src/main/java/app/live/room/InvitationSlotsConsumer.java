package app.live.room;

import com.obbetra.bora.ui.live.InviteGuestDialogFragment;

import java.util.Collection;

import q3.a.d0.f;

public final class InvitationSlotsConsumer<T> implements f<Collection<? extends GuestInvitation.Slot>> {
    public final InviteGuestAdapter $slotsState;
    public final InviteGuestDialogFragment $fragment;

    /**
     * Only the adapter and the fragment are stored from these arguments.
     */
    public InvitationSlotsConsumer(InviteGuestAdapter inviteGuestAdapter, InviteGuestDialogFragment inviteGuestDialogFragment, RoomParticipantListSource roomParticipantListSource, q3.a.p pVar) {
        this.$slotsState = inviteGuestAdapter;
        this.$fragment = inviteGuestDialogFragment;
    }

    @Override
    public final void accept(Collection<? extends GuestInvitation.Slot> collection) {
        // maxGuests is read on every update, so a changed limit applies from the next slot list.
        int maxGuests = InviteGuestDialogFragment.viewModelOf(this.$fragment).maxGuests;
        InviteGuestAdapter inviteGuestAdapter = this.$slotsState;
        j2.y.d.i.b(collection, "invitationSlots");
        // Inviting stays enabled only below the limit. For example, with maxGuests 3, two slots
        // keeps it enabled and three turns it off.
        inviteGuestAdapter.inviteEnabled = collection.size() < maxGuests;
        inviteGuestAdapter.invitees = collection;
        // Observers are notified only after both fields are set.
        inviteGuestAdapter.mObservable.b();
    }
}
