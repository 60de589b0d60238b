/*
 * Completion Action for rejecting one team application, holding the fragment and the
 * TeamApplicantInfo that was rejected.
 */
package app.team.rx;

import shared.helper.android.data.format.common.util.FormatUtils;
import android.content.Context;

import com.galtedor.bora.api.client.model.TeamApplicantInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.team.TeamApplicationListFragment;

/**
 * 신청 거절 완료 시 토스트를 띄우고 목록의 신청 상태를 거절로 바꾼다.
 */
public final class RejectApplicationAction implements io.reactivex.functions.Action {
    public final TeamApplicationListFragment fragment;
    public final TeamApplicantInfo info;

    public RejectApplicationAction(TeamApplicationListFragment teamApplicationListFragment, TeamApplicantInfo teamApplicantInfo) {
        this.fragment = teamApplicationListFragment;
        this.info = teamApplicantInfo;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // The toast is skipped when the fragment has no Context, but the list update below still
        // runs on its own.
        Context context = this.fragment.getContext();
        if (context != null) {
            FormatUtils.showToast(context, R.string.toast_team_application_reject);
        }
        // The adapter comes from the binding's detail field and may be null; when present, the row
        // matching this applicant's teamApplicationId is marked REJECTED.
        TeamApplicantAdapter teamApplicantAdapter = this.fragment.binding.detail;
        if (teamApplicantAdapter != null) {
            teamApplicantAdapter.updateApplicationState(this.info.getTeamApplicationId(), app.team.callback.status.ApplicationStatus.REJECTED);
        }
    }
}
