package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import q3.a.d0.f;

/**
 * Shows the guest-invitation-sent message when a status arrives. The status value itself is never
 * read.
 */
public final class GuestInvitationSentConsumer<T> implements f<LiveRoomGuestInvitationStatusInfo> {
    public final ProfilePopupDialogFragment fragment;

    public GuestInvitationSentConsumer(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public void accept(LiveRoomGuestInvitationStatusInfo liveRoomGuestInvitationStatusInfo) {
        w3.a.a.a_2 tree = w3.a.a.c;
        l3.o.d.b activity = this.fragment.getActivity();
        // When the fragment is no longer attached to an activity, nothing is shown.
        if (activity != null) {
            j.h.a.d.f.n.t.b.M1(activity, R.string.guest_invitation_sent, 0, 2);
        }
    }
}
