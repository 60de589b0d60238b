package unnamed;

import android.view.View;

import app.chat.webview.ShowRankingPageAction;
import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.login.GuideModel;
import app.ui.binding.GuideBinding;
import com.obbetra.bora.common.analysis.firebase.parameters.RankingPageEntranceType;
import com.obbetra.bora.ui.webview.PopupWebPageDialogFragment;

/**
 * Mode 0 dismisses the dialog in target; mode 1 handles the guide button; any other mode throws
 * NullPointerException.
 */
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
            PopupWebPageDialogFragment.dismissFragment((PopupWebPageDialogFragment) this.target);
        } else if (i == 1) {
            PopupWebPageDialogFragment popupWebPageDialogFragment = (PopupWebPageDialogFragment) this.target;
            GuideBinding guideBinding = popupWebPageDialogFragment.binding;
            // A null binding throws here, so this click must not arrive before the binding is set.
            if (guideBinding == null) {
                j2.y.d.i.k("binding");
                throw null;
            }
            GuideModel guideModel = guideBinding.guideModel;
            // Without a guide model the click does nothing, not even v().
            if (guideModel != null) {
                j2.y.d.i.b(guideModel, "binding.popupPageInfo ?: return");
                StringBuilder sb = new StringBuilder();
                sb.append("popupPageInfo = ");
                sb.append(guideModel);
                String str = sb.toString();
                // Only the ranking guide logs and opens the ranking page, and only while an
                // activity is attached; v() runs for every non-null guide model.
                if (guideModel == GuideModel.RANKING) {
                    EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.RANKING_BUTTON_TOUCH, RankingPageEntranceType.MY_PAGE);
                    l3.o.d.b activity = popupWebPageDialogFragment.getActivity();
                    if (activity != null) {
                        l3.o.d.o supportFragmentManager = activity.getSupportFragmentManager();
                        j2.y.d.i.b(supportFragmentManager, "supportFragmentManager");
                        j.h.a.d.f.n.t.b.F1(activity, 0, new ShowRankingPageAction(supportFragmentManager), 1);
                    }
                }
                popupWebPageDialogFragment.v();
            }
        } else {
            throw null;
        }
    }
}
