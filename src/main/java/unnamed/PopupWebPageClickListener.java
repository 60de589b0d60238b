/*
 * Handles clicks in PopupWebPageDialogFragment, held in target. Mode 0 just dismisses it. Mode 1
 * reads the GuideModel from the dialog's binding; when that model is RANKING, it logs a ranking
 * analytics event and asks LoginManager to open the ranking page. It then dismisses the dialog for
 * any non-null model.
 */
package unnamed;

import android.view.View;

import app.chat.webview.ShowRankingPageAction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.obbetra.bora.common.login.LoginManager;
import kotlin.jvm.internal.Intrinsics;
import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.login.GuideModel;
import app.ui.binding.GuideBinding;
import com.obbetra.bora.common.analysis.firebase.parameters.RankingPageEntranceType;
import com.obbetra.bora.ui.webview.PopupWebPageDialogFragment;

public final class PopupWebPageClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PopupWebPageClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            ((PopupWebPageDialogFragment) this.target).dismiss();
        } else if (i == 1) {
            PopupWebPageDialogFragment popupWebPageDialogFragment = (PopupWebPageDialogFragment) this.target;
            GuideBinding guideBinding = popupWebPageDialogFragment.binding;
            // The binding must be set before a mode-1 click can happen; if it is null,
            // throwUninitializedPropertyAccessException throws under the name "binding".
            if (guideBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            GuideModel guideModel = guideBinding.guideModel;
            // When the model is null the method returns without dismissing, so the dialog stays
            // open.
            if (guideModel != null) {
                Intrinsics.checkNotNullExpressionValue(guideModel, "binding.popupPageInfo ?: return");
                StringBuilder sb = new StringBuilder();
                sb.append("popupPageInfo = ");
                sb.append(guideModel);
                String str = sb.toString();
                if (guideModel == GuideModel.RANKING) {
                    // The entrance type passed here is MY_PAGE.
                    EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.RANKING_BUTTON_TOUCH, RankingPageEntranceType.MY_PAGE);
                    FragmentActivity activity = popupWebPageDialogFragment.getActivity();
                    // A fragment no longer attached to an activity skips the ranking page, but the
                    // event above is still logged and the dialog is still dismissed.
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        // The lambda keeps the FragmentManager and activity it needs to show the
                        // page, and runIfLoggedIn decides whether it runs.
                        LoginManager.INSTANCE.runIfLoggedIn(supportFragmentManager, null, () -> new ShowRankingPageAction(supportFragmentManager).invoke(activity));
                    }
                }
                // Dismissal happens for every non-null model, not only RANKING.
                popupWebPageDialogFragment.dismiss();
            }
        } else {
            throw null;
        }
    }
}
