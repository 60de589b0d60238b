package app.live.room;

import android.app.Activity;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.common.analysis.firebase.parameters.HakunaId;
import com.obbetra.bora.common.analysis.firebase.parameters.UserId;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import app.analytics.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.login.UrlBuilder;
import app.login.WebPageType;

public final class FanBoardLauncher extends j2.y.d.j_2 implements j2.y.c.l<Activity, j2.r> {
    public final FanBoardClickAction action;

    public FanBoardLauncher(FanBoardClickAction fanBoardClickAction) {
        super(1);
        this.action = fanBoardClickAction;
    }

    @Override
    public j2.r invoke(Activity activity) {
        // A null activity ends in an exception.
        if (activity != null) {
            FullScreenWebPageDialogFragment.Companion companion = FullScreenWebPageDialogFragment.Companion;
            UrlBuilder urlBuilder = WebPageType.FAN_BOARD.newUrlBuilder();
            // The profile's userId is appended as a path segment of the fan board URL.
            urlBuilder.addPath(this.action.this$0.fragment.userId);
            BaseDialogFragment newInstance = companion.newInstance(urlBuilder.toString(), WebPageType.FAN_BOARD.title);
            l3.o.d.o childFragmentManager = this.action.this$0.fragment.getChildFragmentManager();
            j2.y.d.i.b(childFragmentManager, "childFragmentManager");
            // Shown through the child fragment manager under tag "FSWPDF".
            newInstance.showDialog(childFragmentManager, "FSWPDF");
            UserInfo userInfo = ProfilePopupDialogFragment.getBinding(this.action.this$0.fragment).userInfo;
            // Logged only after the page is shown, and only when the binding already holds user
            // info.
            if (userInfo != null) {
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.PROFILE_FAN_BOARD_TOUCH, new HakunaId(userInfo.getHakunaId()), new UserId(userInfo.getUserId()));
            }
            return j2.r.a;
        }
        j2.y.d.i.j("$receiver");
        throw null;
    }
}
