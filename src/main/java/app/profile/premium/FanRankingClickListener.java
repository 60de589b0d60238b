/*
 * Click handler for the fan ranking entry on the my-page fragment. Each click first logs
 * RANKING_FAN_TOUCH with the FAN_RANKING parameter. Then, only when the fragment is attached to an
 * activity, it runs an action through FormatUtils.runWithActivity that shows the ranking dialog.
 */
package app.profile.premium;

import android.app.Activity;
import android.view.View;

import shared.helper.android.data.format.common.util.FormatUtils;
import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import com.obbetra.bora.common.analysis.firebase.parameters.FanRankType;
import com.obbetra.bora.ui.main.mypage.MyPageFragment;

public final class FanRankingClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    /**
     * Function1 wrapper that lets runWithActivity call the fragment with the activity as its
     * receiver. The activity is only null-checked, and the work goes to the outer fragment.
     */
    final class ShowRankingDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Activity, kotlin.Unit> {
        ShowRankingDialogAction() {
            super(1);
        }

        @Override
        public kotlin.Unit invoke(Activity activity) {
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            }
            FanRankingClickListener.this.fragment.showRankingDialog();
            return kotlin.Unit.INSTANCE;
        }
    }

    public FanRankingClickListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.RANKING_FAN_TOUCH, FanRankType.FAN_RANKING);
        // getActivity returns null while the fragment is detached. In that case the event is still
        // logged, but no dialog opens.
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            FormatUtils.runWithActivity(activity, new ShowRankingDialogAction());
        }
    }
}
