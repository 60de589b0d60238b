/*
 * Logs a team removal analytics event with the current team id whenever a Boolean arrives; the
 * Boolean's value itself is ignored.
 */
package app.team.rx;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.common.analysis.firebase.parameters.TeamId;
import com.obbetra.bora.ui.team.TeamMainFragment;
import io.reactivex.functions.Consumer;

public final class TeamRemoveTrackingConsumer<T> implements Consumer<T> {
    public final TeamMainFragment fragment;

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        // Team info is read from the view model when the event arrives, not when the consumer was
        // built.
        TeamInfo teamInfo = this.fragment.getVm().getTeamInfo();
        // If the view model no longer holds team info, nothing is logged.
        if (teamInfo != null) {
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.TEAM_REMOVE, new TeamId(teamInfo.getTeamId()));
        }
    }

    public TeamRemoveTrackingConsumer(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }
}
