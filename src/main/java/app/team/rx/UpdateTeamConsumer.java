/*
 * After a team update succeeds, stores the returned team in the profile cache and then navigates
 * back through the host activity.
 */
package app.team.rx;

import androidx.activity.ComponentActivity;

import app.feature.streams.ProfileCache;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.ui.team.UpdateTeamFragment;
import io.reactivex.functions.Consumer;

public final class UpdateTeamConsumer<T> implements Consumer<T> {
    public final UpdateTeamFragment fragment;

    @Override
    public void accept(Object obj) {
        TeamInfo teamInfo = (TeamInfo) obj;
        ProfileCache.INSTANCE.updateTeam(teamInfo);
        ComponentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity; the cache is still updated, but no back press is
        // sent.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public UpdateTeamConsumer(UpdateTeamFragment updateTeamFragment) {
        this.fragment = updateTeamFragment;
    }
}
