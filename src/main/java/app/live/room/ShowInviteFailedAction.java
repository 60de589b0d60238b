/*
 * Shows a toast saying the invite was canceled, using the activity of the fragment held by the
 * InviteCancelHandler owner.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.R;

import io.reactivex.functions.Action;

public final class ShowInviteFailedAction implements Action {
    public final InviteCancelHandler owner;

    public ShowInviteFailedAction(InviteCancelHandler inviteCancelHandler) {
        this.owner = inviteCancelHandler;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.owner.fragment.getActivity();
        // With no activity, the fragment is detached, so no toast is shown.
        if (activity != null) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, R.string.invite_failed_reason_canceled);
        }
    }
}
