/*
 * Handles two buttons on the team main screen. Kind 0 finishes the hosting activity. Kind 1 starts
 * team creation: it reads the cached profile and searches its restricted actions for one of type
 * "ACTION_CREATE_TEAM". With no such restriction it pushes an `UpdateTeamFragment` onto the back
 * stack; otherwise it shows the restriction's message as a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.RestrictedActionInfo;
import com.obbetra.bora.ui.team.TeamMainFragment;
import com.obbetra.bora.ui.team.UpdateTeamFragment;

import app.feature.streams.ProfileCache;


import java.util.Iterator;

public final class TeamMainClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                Activity activity = ((TeamMainFragment) this.target).getActivity();
                // A fragment that is detached has no activity, so the click does nothing.
                if (activity == null) return;
                activity.finish();
                return;
            }
            case 1: 
        }
        ProfileResponse profile = ProfileCache.INSTANCE.getProfile();
        // With no cached profile, the click does nothing: no screen opens and no message shows.
        if (profile == null) return;
        // Team creation is allowed unless the profile lists a restriction for it.
        Iterator<RestrictedActionInfo> iterator = profile.getAuthorization().getRestrictedActions().iterator();
        RestrictedActionInfo restriction;
        // This is a linear search that stops at the first match. Passing false to `equals` makes
        // the comparison case-sensitive, so a type such as "action_create_team" does not count as
        // a restriction.
        do {
            if (!iterator.hasNext()) {
                restriction = null;
                break;
            }
            RestrictedActionInfo next = iterator.next();
            if (!kotlin.text.StringsKt.equals(next.getType(), "ACTION_CREATE_TEAM", false)) continue;
            restriction = next;
            break;
        } while (true);
        if (restriction == null) {
            TeamMainFragment fragment = (TeamMainFragment) this.target;
            if (UpdateTeamFragment.Companion == null) {
                throw null;
            }
            Fragment updateTeamFragment = new UpdateTeamFragment();
            Bundle bundle = new Bundle();
            // `teamInfo` is stored as null, so the pushed screen receives no existing team.
            bundle.putSerializable("teamInfo", null);
            updateTeamFragment.setArguments(bundle);
            TeamMainFragment.pushFragmentToBackStack(fragment, updateTeamFragment, "UpdateTeamFragment");
            return;
        }
        // The restriction's message is shown only while the fragment has a context; otherwise the
        // click does nothing.
        Context context = ((TeamMainFragment) this.target).getContext();
        if (context != null) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(context, restriction.getMessage());
        }
    }

    public TeamMainClickHandler(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
