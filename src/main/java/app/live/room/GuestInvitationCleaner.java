/*
 * When run, sets the invitation held by the fragment's guest-invitation view model back to null.
 * The view model is looked up at run time, not at construction.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationRequestedBrokerEvent;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Action;

public final class GuestInvitationCleaner implements Action {
    public final LiveRoomFragment fragment;

    @Override
    public final void run() {
        LiveRoomFragment.guestInvitationViewModelOf(this.fragment).invitation = null;
    }

    public GuestInvitationCleaner(LiveRoomFragment liveRoomFragment, LiveRoomGuestInvitationRequestedBrokerEvent liveRoomGuestInvitationRequestedBrokerEvent) {
        this.fragment = liveRoomFragment;
    }
}
