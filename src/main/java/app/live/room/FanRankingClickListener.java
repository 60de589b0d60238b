/*
 * Kotlin one-argument click lambda for the fan ranking entry in the live room. Each non-null click
 * first logs the fan ranking touch event with the star badge rank type, then, if the fragment
 * still has an activity, asks LoginManager to run FanRankingOpener only for a logged-in user.
 */
package app.live.room;

import android.view.View;

import com.obbetra.bora.common.analysis.firebase.parameters.FanRankType;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

public final class FanRankingClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final LiveRoomFragment fragment;

    public FanRankingClickListener(LiveRoomFragment liveRoomFragment) {
        super(1);
        this.fragment = liveRoomFragment;
    }

    @Override
    public kotlin.Unit invoke(View view) {
        if (view != null) {
            // Logging happens before the login check, so the touch is recorded even when the
            // opener never runs.
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.RANKING_FAN_TOUCH, FanRankType.STAR_BADGE);
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            // A detached fragment has no activity; the click is then logged but nothing opens.
            if (activity != null) {
                com.obbetra.bora.common.login.LoginManager.INSTANCE.runIfLoggedIn(activity.getSupportFragmentManager(), null, () -> new FanRankingOpener(this).invoke(activity));
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        throw null;
    }
}
