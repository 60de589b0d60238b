/*
 * Serves as the one-argument click function for the team main screen's buttons, with `kind`
 * choosing the action. Kinds 0, 1 and 8 log a ranking button event and open the ranking dialog for
 * weekly, all-time or daily rankings. Kind 2 flips whether the team introduction is expanded.
 * Kinds 3, 4, 6 and 7 push the member management, timeline or invite screens onto the back stack.
 * Kind 5 opens the options dialog. Every valid kind first rejects a null view, and every kind that
 * completes returns `Unit.INSTANCE`.
 */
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
import app.team.rx.TeamViewModel;
import app.rx.delegate.EqualityNotifyingDelegate;

import kotlin.jvm.internal.Lambda;

public final class TeamMainButtonClickAction
extends Lambda<kotlin.Unit>
implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    /**
     * The `TeamMainFragment` that every branch casts to and acts on.
     */
    public final Object target;
    public final int kind;

    @Override
    public final kotlin.Unit invoke(View object) {
        // The same analytics event is used by the three ranking kinds, which differ only in the
        // ranking type they send. This local `target` hides the field, so the branches reach the
        // fragment through `this.target`.
        AnalyticsEvent target = AnalyticsEvent.RANKING_TEAM_BUTTON_TOUCH;
        switch (this.kind) {
            default: {
                throw null;
            }
            case 8: {
                if (object == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
                    throw null;
                }
                EventLogger.INSTANCE.logEventWithParams(target, RankingTeamType.TODAY);
                // The string key picks the ranking period: "daily" for kind 8, "alltime" for kind
                // 1 and "weekly" for kind 0, each paired with its matching `RankingTeamType` in
                // the logged event.
                com.obbetra.bora.ui.team.TeamMainFragment.showRankingDialog((com.obbetra.bora.ui.team.TeamMainFragment)this.target, "daily");
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                if (object == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
                    throw null;
                }
                TeamMainFragment.pushFragmentToBackStack((com.obbetra.bora.ui.team.TeamMainFragment)this.target, new TeamInviteFragment(), "TeamInviteFragment");
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                if (object == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
                    throw null;
                }
                com.obbetra.bora.ui.team.TeamMainFragment fragment = (com.obbetra.bora.ui.team.TeamMainFragment)this.target;
                // The companion is checked before a new `TeamTimelineFragment` is built; if it is
                // null, this throws NullPointerException.
                if (TeamTimelineFragment.Companion == null) {
                    throw null;
                }
                Fragment teamTimelineFragment = new TeamTimelineFragment();
                Bundle bundle = new Bundle();
                // Kinds 6 and 4 build the same timeline screen under the same back stack tag,
                // "TeamTimeline". They differ only in the boolean argument they set:
                // "EXTRA_FOR_ACTIVITIES" here and "EXTRA_FOR_INVITATIONS" for kind 4.
                bundle.putBoolean("EXTRA_FOR_ACTIVITIES", true);
                teamTimelineFragment.setArguments(bundle);
                TeamMainFragment.pushFragmentToBackStack(fragment, teamTimelineFragment, "TeamTimeline");
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                if (object == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
                    throw null;
                }
                TeamMainFragment.showOptionsDialog((com.obbetra.bora.ui.team.TeamMainFragment)this.target);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                if (object == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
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
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                if (object == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
                    throw null;
                }
                TeamMainFragment.pushFragmentToBackStack((com.obbetra.bora.ui.team.TeamMainFragment)this.target, new TeamMemberManageFragment(), "TeamMemberManageFragment");
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                if (object == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
                    throw null;
                }
                // Toggles the expanded state of the team introduction.
                TeamViewModel viewModel = ((com.obbetra.bora.ui.team.TeamMainFragment)this.target).getVm();
                EqualityNotifyingDelegate expandedDelegate = ((com.obbetra.bora.ui.team.TeamMainFragment)this.target).getVm().teamIntroductionExpandedDelegate;
                // Entry 5 of the delegated property table must be non-null before the delegate is
                // read. The delegate's `value` field is then read directly instead of going
                // through the view model's getter.
                if (TeamViewModel.$$delegatedProperties[5] == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "property");
                    throw null;
                }
                // The current value is negated and written back through the setter, so each click
                // flips the state: false becomes true, and the next click makes it false again.
                viewModel.setTeamIntroductionExpanded(!(Boolean)expandedDelegate.value);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                if (object == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
                    throw null;
                }
                EventLogger.INSTANCE.logEventWithParams(target, RankingTeamType.ALL_TIME);
                com.obbetra.bora.ui.team.TeamMainFragment.showRankingDialog((com.obbetra.bora.ui.team.TeamMainFragment)this.target, "alltime");
                return kotlin.Unit.INSTANCE;
            }
            // Kind 0 falls through to the weekly ranking steps below.
            case 0: 
        }
        if (object == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
            throw null;
        }
        EventLogger.INSTANCE.logEventWithParams(target, RankingTeamType.THIS_WEEK);
        com.obbetra.bora.ui.team.TeamMainFragment.showRankingDialog((com.obbetra.bora.ui.team.TeamMainFragment)this.target, "weekly");
        return kotlin.Unit.INSTANCE;
    }

    public TeamMainButtonClickAction(int n, Object object) {
        super(1);
        this.kind = n;
        this.target = object;
    }
}
