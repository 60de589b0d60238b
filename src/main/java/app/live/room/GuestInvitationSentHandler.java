/*
 * Reacts to a successful guest invitation by toasting a sent message and closing the invite
 * dialog.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;
import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class GuestInvitationSentHandler<T> implements Consumer<LiveRoomGuestInvitationStatusInfo> {
    public final InviteGuestClickHandler parent;

    public GuestInvitationSentHandler(InviteGuestClickHandler invitationDialogHandler) {
        this.parent = invitationDialogHandler;
    }

    @Override
    public void accept(LiveRoomGuestInvitationStatusInfo liveRoomGuestInvitationStatusInfo) {
        FragmentActivity activity = this.parent.fragment.getActivity();
        // The toast needs an attached activity and is skipped without one. dismiss runs in both
        // cases, so the dialog is closed after every success.
        if (activity != null) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, R.string.guest_invitation_sent);
        }
        this.parent.fragment.dismiss();
    }
}
