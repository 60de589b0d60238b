/*
 * Handles taps in the team member list of the main team fragment. Tapping a member opens a profile
 * popup dialog, or shows a toast when that member's account is marked deleted. The add-member
 * action pushes the invite screen onto the fragment's back stack.
 */
package app.team.rx;

import shared.helper.android.data.format.common.util.FormatUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.TeamMemberInfo;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.team.TeamInviteFragment;
import com.obbetra.bora.ui.team.TeamMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TeamMemberNavigator implements TeamMemberAdapter2.MemberActionListener {
    public final TeamMainFragment fragment;

    public TeamMemberNavigator(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }

    @Override
    public void onMemberClick(TeamMemberInfo teamMemberInfo) {
        // Deleted users get no popup, only the user-not-exist toast.
        if (!teamMemberInfo.getUser().getDeleted()) {
            FragmentManager fragmentManager = this.fragment.getFragmentManager();
            // Without a fragment manager no dialog is shown.
            if (fragmentManager != null) {
                BaseDialogFragment dialog = ProfilePopupDialogFragment.create(
                        FormatUtils.fromSimpleUserInfo(teamMemberInfo.getUser()));
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "this");
                // The tag names the dialog within the fragment manager so it can be found by tag
                // later.
                dialog.show(fragmentManager, "profilepopupdialog");
            }
        } else {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                FormatUtils.showToast(activity, R.string.toast_user_not_exist);
            }
        }
    }

    @Override
    public void onAddMemberClick() {
        // The string is the name under which the invite fragment is pushed onto the back stack.
        TeamMainFragment.pushFragmentToBackStack(this.fragment, new TeamInviteFragment(), "TeamInviteFragment");
    }
}
