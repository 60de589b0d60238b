package app.live.room;

import com.obbetra.bora.ui.live.InviteGuestDialogFragment;

import app.data.ResultState;
import app.ui.binding.LiveInviteGuestBinding;
import q3.a.d0.f;

public final class GuestInviteBinder<T> implements f {
    public final InviteGuestDialogFragment fragment;

    /**
     * Only the fragment is kept; the other arguments are ignored.
     */
    public GuestInviteBinder(InviteGuestDialogFragment inviteGuestDialogFragment, RoomParticipantListSource roomParticipantListSource, q3.a.p observable) {
        this.fragment = inviteGuestDialogFragment;
    }

    @Override
    public void accept(Object o) {
        ResultState resultState = (ResultState) o;
        LiveInviteGuestBinding binding = this.fragment.binding;
        // A null binding ends in an exception instead of dropping the state.
        if (binding != null) {
            binding.setLiveViewModel(resultState);
        } else {
            j2.y.d.i.k("binding");
            throw null;
        }
    }
}
