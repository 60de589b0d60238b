/*
 * Success handler for the join request: marks the view model's apply status as APPLIED and logs
 * the join-request analytics event tagged with the emitted team id.
 */
package app.team.rx;

import com.obbetra.bora.common.analysis.firebase.parameters.TeamId;
import com.obbetra.bora.ui.team.TeamMainFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import io.reactivex.functions.Consumer;

public final class JoinRequestConsumer<T> implements Consumer<Long> {
    public final JoinButtonClickAction $fragmentHolder;

    @Override
    public final void accept(Long teamId) {
        TeamViewModel vm = this.$fragmentHolder.fragment.getVm();
        vm.setApplyOnStatus(TeamViewModel.ApplyOnStatus.APPLIED);
        // The team id is wrapped in a TeamId parameter object for the event.
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.TEAM_JOIN_REQUEST_SEND, new TeamId(teamId));
    }

    public JoinRequestConsumer(JoinButtonClickAction fragmentHolder) {
        this.$fragmentHolder = fragmentHolder;
    }
}
