/*
 * Forwards the applicant adapter's accept, reject and profile-click callbacks to static methods of
 * the fragment it holds. The fragment and the tapped applicant are passed on unchanged.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamApplicantInfo;
import com.obbetra.bora.ui.team.TeamApplicationListFragment;

/**
 * [TeamApplicantAdapter]의 이벤트를 받아 [TeamApplicationListFragment]로 전달하는 클래스
 */
public final class TeamApplicationListener implements TeamApplicantAdapter.ApplicantActionListener {
    public final TeamApplicationListFragment fragment;

    public TeamApplicationListener(TeamApplicationListFragment teamApplicationListFragment) {
        this.fragment = teamApplicationListFragment;
    }

    @Override
    public void onAccept(TeamApplicantInfo teamApplicantInfo) {
        // The fragment is passed as an argument because these targets are static methods, not
        // instance methods.
        TeamApplicationListFragment.acceptApplication(this.fragment, teamApplicantInfo);
    }

    @Override
    public void onReject(TeamApplicantInfo teamApplicantInfo) {
        TeamApplicationListFragment.rejectApplication(this.fragment, teamApplicantInfo);
    }

    @Override
    public void onProfileClick(TeamApplicantInfo teamApplicantInfo) {
        TeamApplicationListFragment.showApplicantInfo(this.fragment, teamApplicantInfo);
    }
}
