package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import com.app.core.ui.main.action.DefaultCallback;
import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.common.analysis.firebase.parameters.LevelPageType;
import com.obbetra.bora.ui.main.mypage.MyPageFragment;
import com.obbetra.bora.ui.preferences.PreferencesActivity;
import com.obbetra.bora.ui.team.TeamActivity;

import j2.y.d.j_2;

/**
 * Click handler for MyPageFragment. Kind 0 calls F1 on the activity, 1 opens preferences, 2
 * handles premium, 3 opens the level page, and 4 opens the team page.
 */
public final class MyPageClickHandler extends j_2 implements j2.y.c.l<View, j2.r> {
    /**
     * For every kind a null view throws, and any kind outside 0 to 4 throws.
     */
    public final int kind;
    public final Object target;

    public MyPageClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    public final j2.r invoke(View view) {
        // teamInfo stays null when no profile is loaded, and TeamActivity is still launched with
        // that null.
        TeamInfo teamInfo = null;
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        if (this.kind != 4) {
                            throw null;
                        }
                        if (view == null) {
                            j2.y.d.i.j("it");
                            throw null;
                        }
                        MyPageFragment myPageFragment = (MyPageFragment) this.target;
                        ProfileResponse profile = MyPageFragment.viewModelOf(myPageFragment).getProfile();
                        if (profile != null) {
                            teamInfo = profile.getTeam();
                        }
                        l3.o.d.b teamActivityHost = myPageFragment.getActivity();
                        // A fragment not attached to an activity starts nothing and returns
                        // normally.
                        if (teamActivityHost != null) {
                            j2.y.d.i.b(teamActivityHost, "activity ?: return");
                            myPageFragment.startActivity(TeamActivity.launcher.createIntent(teamActivityHost, teamInfo, TeamActivity.EntryPoint.MY_PAGE));
                        }
                        return j2.r.a;
                    }
                    if (view == null) {
                        j2.y.d.i.j("it");
                        throw null;
                    }
                    // The event is logged before the level page opens, so it is recorded even if
                    // opening fails.
                    EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ENTER_LEVEL_PAGE, LevelPageType.MYPAGE_ITEM);
                    MyPageFragment.openLevelPage((MyPageFragment) this.target);
                    return j2.r.a;
                }
                if (view == null) {
                    j2.y.d.i.j("it");
                    throw null;
                }
                MyPageFragment.onPremiumClick((MyPageFragment) this.target);
                return j2.r.a;
            }
            if (view == null) {
                j2.y.d.i.j("it");
                throw null;
            }
            Activity preferencesHost = ((MyPageFragment) this.target).getActivity();
            if (preferencesHost != null) {
                PreferencesActivity.PreferencesCompanion preferencesCompanion = PreferencesActivity.companion;
                j2.y.d.i.b(preferencesHost, "this");
                // The companion is checked only after the host check, so a detached fragment
                // returns quietly instead of throwing.
                if (preferencesCompanion == null) {
                    throw null;
                }
                preferencesHost.startActivity(new Intent(preferencesHost, PreferencesActivity.class));
            }
            return j2.r.a;
        }
        if (view == null) {
            j2.y.d.i.j("it");
            throw null;
        }
        l3.o.d.b activity = ((MyPageFragment) this.target).getActivity();
        // Without an attached activity this click does nothing.
        if (activity != null) {
            j.h.a.d.f.n.t.b.F1(activity, 0, DefaultCallback.INSTANCE, 1);
        }
        return j2.r.a;
    }
}
