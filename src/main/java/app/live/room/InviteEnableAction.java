/*
 * Action that sets the profile popup's invite button back to enabled. The binding is looked up
 * when the action runs, not when the action is built.
 */
package app.live.room;

import android.widget.TextView;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Action;

public final class InviteEnableAction implements Action {
    public final ProfilePopupDialogFragment fragment;

    @Override
    public final void run() {
        TextView invite = ProfilePopupDialogFragment.getBinding(fragment).inviteButton;
        invite.setEnabled(true);
    }

    public InviteEnableAction(ProfilePopupDialogFragment fragment) {
        this.fragment = fragment;
    }
}
