/*
 * Runs once an application has been accepted. It shows a toast, marks the applicant accepted in
 * the list adapter, flags the fragment to clear notifications, and logs an analytics event with
 * the team and applicant ids. Each null-guarded step is skipped on its own while the others still
 * run.
 */
package app.team.rx;

import shared.helper.android.data.format.common.util.FormatUtils;
import android.content.Context;

import com.galtedor.bora.api.client.model.TeamApplicantInfo;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.common.analysis.firebase.parameters.TeamId;
import com.obbetra.bora.common.analysis.firebase.parameters.UserId;
import com.obbetra.bora.ui.team.TeamApplicationListFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.team.callback.status.ApplicationStatus;
import io.reactivex.functions.Action;

public final class TeamApplicationAcceptAction implements Action {
    public final TeamApplicationListFragment fragment;
    public final TeamApplicantInfo applicant;

    public TeamApplicationAcceptAction(TeamApplicationListFragment teamApplicationListFragment, TeamApplicantInfo teamApplicantInfo) {
        this.fragment = teamApplicationListFragment;
        this.applicant = teamApplicantInfo;
    }

    @Override
    public final void run() {
        Context context = this.fragment.getContext();
        // Without a context the toast is skipped, and the remaining steps still run.
        if (context != null) {
            FormatUtils.showToast(context, R.string.toast_team_application_accept);
        }
        // The adapter comes from the binding's detail field; when it is null the row is not
        // updated.
        TeamApplicantAdapter adapter = this.fragment.binding.detail;
        if (adapter != null) {
            adapter.updateApplicationState(this.applicant.getTeamApplicationId(), ApplicationStatus.ACCEPTED);
        }
        TeamApplicationListFragment fragment = this.fragment;
        fragment.setShouldClearNotifications(true);
        // The event needs a team id, so it is logged only when the view model holds team info.
        TeamInfo teamInfo = fragment.getViewModel().getTeamInfo();
        if (teamInfo != null) {
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.TEAM_JOIN_REQUEST_ACCEPT, new TeamId(teamInfo.getTeamId()), new UserId(this.applicant.getUserId()));
        }
    }
}
