/*
 * Success handler for a team edit. It stores the returned TeamInfo in ProfileCache, logs analytics
 * events for fields that differ from the team held by the edit view model, shows an updated toast
 * and leaves the screen through onBackPressed.
 */
package app.team.rx;

import shared.helper.android.data.format.common.util.FormatUtils;
import androidx.activity.ComponentActivity;

import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.common.analysis.firebase.parameters.TeamId;
import com.obbetra.bora.ui.team.UpdateTeamFragment;

import app.feature.streams.ProfileCache;
import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

public final class TeamUpdateSuccessConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final UpdateTeamFragment fragment;

    public TeamUpdateSuccessConsumer(UpdateTeamFragment updateTeamFragment) {
        this.fragment = updateTeamFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        TeamInfo teamInfo = (TeamInfo) obj;
        ProfileCache.INSTANCE.updateTeam(teamInfo);
        TeamInfo team = UpdateTeamFragment.getVm(this.fragment).team;
        // With no team in the view model no events are logged, but the toast and back navigation
        // still run.
        if (team != null) {
            // Only a change in applyOn logs; the new value picks the event, e.g. false to true
            // logs TEAM_JOIN_REQUEST_ON.
            if (team.getApplyOn() != teamInfo.getApplyOn()) {
                EventLogger.INSTANCE.logEventWithParams(teamInfo.getApplyOn() ? AnalyticsEvent.TEAM_JOIN_REQUEST_ON : AnalyticsEvent.TEAM_JOIN_REQUEST_OFF, new TeamId(teamInfo.getTeamId()));
            }
            // areEqual treats two null introductions as equal; any other difference logs a profile
            // update.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(team.getIntroduction(), teamInfo.getIntroduction())) {
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.TEAM_PROFILE_UPDATE, new TeamId(teamInfo.getTeamId()));
            }
        }
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            FormatUtils.showToast(activity, R.string.toast_team_info_updated);
        }
        // The activity is fetched again, so going back does not depend on whether the toast was
        // shown.
        ComponentActivity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            activity2.onBackPressed();
        }
    }
}
