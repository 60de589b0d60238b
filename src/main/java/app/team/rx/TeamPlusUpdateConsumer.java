/*
 * Reacts to each TeamPlusInfo by posting TeamMainRefreshRunnable on the fragment's animation view.
 * It does not read the value; only its arrival matters.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamPlusInfo;
import com.obbetra.bora.ui.team.TeamMainFragment;
import io.reactivex.functions.Consumer;

public final class TeamPlusUpdateConsumer<T> implements Consumer<TeamPlusInfo> {
    public final TeamMainFragment fragment;

    public TeamPlusUpdateConsumer(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }

    @Override
    public void accept(TeamPlusInfo teamPlusInfo) {
        // Posting defers playAnimation to the view's message queue instead of running it inside
        // the stream callback.
        this.fragment.binding.animationView.post(new TeamMainRefreshRunnable(this));
    }
}
