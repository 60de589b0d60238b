/*
 * Click listener that pops the back stack of the team member management fragment's manager.
 */
package app.team.rx;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obbetra.bora.ui.team.TeamMemberManageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BackStackPopListener implements View.OnClickListener {
    public final TeamMemberManageFragment fragment;

    public BackStackPopListener(TeamMemberManageFragment teamMemberManageFragment) {
        this.fragment = teamMemberManageFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireFragmentManager throws when the fragment is not attached; popBackStack only
        // enqueues the pop, so it happens after onClick returns.
        FragmentManager requireFragmentManager = this.fragment.requireFragmentManager();
        Intrinsics.checkNotNullExpressionValue(requireFragmentManager, "requireFragmentManager()");
        requireFragmentManager.popBackStack();
    }
}
