package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obbetra.bora.common.analysis.firebase.parameters.RankingTeamType;
import com.obbetra.bora.ui.team.TeamInviteFragment;
import com.obbetra.bora.ui.team.TeamMainFragment;
import com.obbetra.bora.ui.team.TeamMemberManageFragment;
import com.obbetra.bora.ui.team.TeamTimelineFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.shared.core.feature.team.TeamMainViewModel;
import app.rx.delegate.EqualityNotifyingDelegate;

import j2.y.d.j_2;

public final class TeamMainButtonClickAction
extends j_2
implements j2.y.c.l {
    public final Object target;
    public final int kind;

    @Override
    public final Object invoke(Object object) {
        AnalyticsEvent target = AnalyticsEvent.RANKING_TEAM_BUTTON_TOUCH;
        switch (this.kind) {
            default: {
                throw null;
            }
            case 8: {
                if (object == null) {
                    j2.y.d.i.j("");
                    throw null;
                }
                EventLogger.INSTANCE.logEventWithParams(target, RankingTeamType.TODAY);
                com.obbetra.bora.ui.team.TeamMainFragment.showRankingDialog((com.obbetra.bora.ui.team.TeamMainFragment)this.target, "daily");
                return j2.r.a;
            }
            case 7: {
                if (object == null) {
                    j2.y.d.i.j("");
                    throw null;
                }
                TeamMainFragment.pushFragmentToBackStack((com.obbetra.bora.ui.team.TeamMainFragment)this.target, new TeamInviteFragment(), "TeamInviteFragment");
                return j2.r.a;
            }
            case 6: {
                if (object == null) {
                    j2.y.d.i.j("");
                    throw null;
                }
                com.obbetra.bora.ui.team.TeamMainFragment fragment = (com.obbetra.bora.ui.team.TeamMainFragment)this.target;
                if (TeamTimelineFragment.Companion == null) {
                    throw null;
                }
                Fragment teamTimelineFragment = new TeamTimelineFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("EXTRA_FOR_ACTIVITIES", true);
                teamTimelineFragment.setArguments(bundle);
                TeamMainFragment.pushFragmentToBackStack(fragment, teamTimelineFragment, "TeamTimeline");
                return j2.r.a;
            }
            case 5: {
                if (object == null) {
                    j2.y.d.i.j("<anonymous parameter 0>");
                    throw null;
                }
                TeamMainFragment.showOptionsDialog((com.obbetra.bora.ui.team.TeamMainFragment)this.target);
                return j2.r.a;
            }
            case 4: {
                if (object == null) {
                    j2.y.d.i.j("");
                    throw null;
                }
                com.obbetra.bora.ui.team.TeamMainFragment fragment = (com.obbetra.bora.ui.team.TeamMainFragment)this.target;
                if (TeamTimelineFragment.Companion == null) {
                    throw null;
                }
                Fragment teamTimelineFragment = new TeamTimelineFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("EXTRA_FOR_INVITATIONS", true);
                teamTimelineFragment.setArguments(bundle);
                TeamMainFragment.pushFragmentToBackStack(fragment, teamTimelineFragment, "TeamTimeline");
                return j2.r.a;
            }
            case 3: {
                if (object == null) {
                    j2.y.d.i.j("");
                    throw null;
                }
                TeamMainFragment.pushFragmentToBackStack((com.obbetra.bora.ui.team.TeamMainFragment)this.target, new TeamMemberManageFragment(), "TeamMemberManageFragment");
                return j2.r.a;
            }
            case 2: {
                if (object == null) {
                    j2.y.d.i.j("");
                    throw null;
                }
                // Toggles the expanded state of the team introduction.
                TeamMainViewModel viewModel = TeamMainFragment.accessViewModel((com.obbetra.bora.ui.team.TeamMainFragment)this.target);
                EqualityNotifyingDelegate expandedDelegate = ((com.obbetra.bora.ui.team.TeamMainFragment)this.target).getViewModel().teamIntroductionExpandedDelegate;
                if (TeamMainViewModel.properties[5] == null) {
                    j2.y.d.i.j("property");
                    throw null;
                }
                viewModel.setTeamIntroductionExpanded(!(Boolean)expandedDelegate.value);
                return j2.r.a;
            }
            case 1: {
                if (object == null) {
                    j2.y.d.i.j("");
                    throw null;
                }
                EventLogger.INSTANCE.logEventWithParams(target, RankingTeamType.ALL_TIME);
                com.obbetra.bora.ui.team.TeamMainFragment.showRankingDialog((com.obbetra.bora.ui.team.TeamMainFragment)this.target, "alltime");
                return j2.r.a;
            }
            case 0: 
        }
        if (object == null) {
            j2.y.d.i.j("");
            throw null;
        }
        EventLogger.INSTANCE.logEventWithParams(target, RankingTeamType.THIS_WEEK);
        com.obbetra.bora.ui.team.TeamMainFragment.showRankingDialog((com.obbetra.bora.ui.team.TeamMainFragment)this.target, "weekly");
        return j2.r.a;
    }

    public TeamMainButtonClickAction(int n, Object object) {
        super(1);
        this.kind = n;
        this.target = object;
    }
}
