/*
 * Acts as a click lambda for MyPageFragment: it takes the clicked view and returns Unit, and the
 * kind chosen at construction picks the action. Kind 0 runs the referral share launcher with the
 * host activity, and kind 1 opens PreferencesActivity. Kind 2 calls onPremiumClicked, and kind 3
 * logs a level-page analytics event and shows the level page. Kind 4 opens TeamActivity for the
 * user's team. Each kind first requires a non-null view, and kinds 0, 1 and 4 do nothing when the
 * fragment has no activity.
 */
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

import kotlin.jvm.internal.Lambda;
import shared.helper.android.data.format.common.util.FormatUtils;

/**
 * Extends Kotlin's Lambda with arity 1, so it can be passed wherever a Kotlin (View) -> Unit
 * function is expected.
 */
public final class MyPageClickHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final int kind;
    public final Object target;

    public MyPageClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    public final kotlin.Unit invoke(View view) {
        // Starts as null and stays null when no profile is loaded; TeamActivity then gets a null
        // team.
        TeamInfo teamInfo = null;
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        if (this.kind != 4) {
                            // Any kind outside 0 to 4 throws.
                            throw null;
                        }
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                            throw null;
                        }
                        MyPageFragment myPageFragment = (MyPageFragment) this.target;
                        ProfileResponse profile = myPageFragment.getViewModel().getMyProfile();
                        if (profile != null) {
                            teamInfo = profile.getTeam();
                        }
                        // getActivity returns null once the fragment is detached, and in that case
                        // the team intent is skipped rather than failing.
                        androidx.fragment.app.FragmentActivity teamActivityHost = myPageFragment.getActivity();
                        if (teamActivityHost != null) {
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(teamActivityHost, "activity ?: return");
                            myPageFragment.startActivity(TeamActivity.Companion.createIntentForTeam(teamActivityHost, teamInfo, TeamActivity.EntryPoint.MY_PAGE));
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                        throw null;
                    }
                    // The event is logged before the page is shown, with MYPAGE_ITEM recording
                    // that this entry point was used.
                    EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ENTER_LEVEL_PAGE, LevelPageType.MYPAGE_ITEM);
                    ((MyPageFragment) this.target).showLevelPage();
                    return kotlin.Unit.INSTANCE;
                }
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ((MyPageFragment) this.target).onPremiumClicked();
                return kotlin.Unit.INSTANCE;
            }
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
            Activity preferencesHost = ((MyPageFragment) this.target).getActivity();
            if (preferencesHost != null) {
                PreferencesActivity.Companion preferencesCompanion = PreferencesActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(preferencesHost, "this");
                // The Companion only has to exist; the intent names PreferencesActivity directly
                // and is started from the host activity.
                if (preferencesCompanion == null) {
                    throw null;
                }
                preferencesHost.startActivity(new Intent(preferencesHost, PreferencesActivity.class));
            }
            return kotlin.Unit.INSTANCE;
        }
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        androidx.fragment.app.FragmentActivity activity = ((MyPageFragment) this.target).getActivity();
        if (activity != null) {
            // Kind 0 does nothing without a host activity. With one, the shared
            // ReferralShareLauncher instance is handed to FormatUtils.runWithActivity.
            FormatUtils.runWithActivity(activity, app.profile.premium.ReferralShareLauncher.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
