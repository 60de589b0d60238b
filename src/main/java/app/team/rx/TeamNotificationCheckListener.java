/*
 * Forwards each new checked state to setTeamIntroductionExpanded on the view model, fetched from
 * the fragment on every change; the CompoundButton itself is not read.
 */
package app.team.rx;

import android.widget.CompoundButton;

import com.obbetra.bora.ui.team.TeamMainFragment;

/**
 * 팀 소개 펼침 여부를 뷰모델에 반영.
 */
public final class TeamNotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TeamMainFragment fragment;

    public TeamNotificationCheckListener(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.fragment.getVm().setTeamIntroductionExpanded(z);
    }
}
