/*
 * Stores each fetched TeamInfo in the TeamActivity's view model through setTeamInfo, which pushes
 * it onto the team info subject for observers.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.ui.team.TeamActivity;

import io.reactivex.functions.Consumer;

public final class TeamInfoConsumer implements Consumer<TeamInfo> {
    public final TeamActivity $activity;

    @Override
    public final void accept(TeamInfo it) {
        this.$activity.getViewModel().setTeamInfo(it);
    }

    public TeamInfoConsumer(TeamActivity activity) {
        this.$activity = activity;
    }
}
