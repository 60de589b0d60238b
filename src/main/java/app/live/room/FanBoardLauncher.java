/*
 * Kotlin one-argument lambda run with an Activity, which opens the fan board page for the profile
 * shown in the action's popup fragment. It builds the page URL, shows it as a full-screen web
 * dialog in that fragment's child fragment manager, then logs an analytics event with the viewed
 * user's ids. The fragment reached through the stored action is the shared state every step reads.
 */
package app.live.room;

import android.app.Activity;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.common.analysis.firebase.parameters.HakunaId;
import com.obbetra.bora.common.analysis.firebase.parameters.UserId;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.login.UrlBuilder;
import app.login.WebPageType;

public final class FanBoardLauncher extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Activity, kotlin.Unit> {
    /**
     * Gives access to the popup fragment that supplies the profile user id, the child fragment
     * manager and the binding.
     */
    public final ProfileShowActivityClickListener.LoggedInAction action;

    public FanBoardLauncher(ProfileShowActivityClickListener.LoggedInAction fanBoardClickAction) {
        super(1);
        this.action = fanBoardClickAction;
    }

    @Override
    public kotlin.Unit invoke(Activity activity) {
        // A null receiver skips all work and falls through to the Kotlin null check, which throws.
        if (activity != null) {
            FullScreenWebPageDialogFragment.Factory companion = FullScreenWebPageDialogFragment.Factory;
            UrlBuilder urlBuilder = WebPageType.FAN_BOARD.urlBuilder();
            // The profile user id is appended as one path segment after the fan board base URL
            // from WebPageType.FAN_BOARD.
            urlBuilder.addPath(this.action.getFragment().profileUserId);
            BaseDialogFragment newInstance = companion.newInstance(urlBuilder.toString(), WebPageType.FAN_BOARD.titleRes);
            androidx.fragment.app.FragmentManager childFragmentManager = this.action.getFragment().getChildFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // Showing in the popup's child fragment manager ties the web dialog to the popup's
            // lifecycle; "FSWPDF" is the fragment tag.
            newInstance.show(childFragmentManager, "FSWPDF");
            UserInfo userInfo = ProfilePopupDialogFragment.getBinding(this.action.getFragment()).userInfo;
            // The dialog is already shown at this point; the analytics event is only logged when
            // the binding has user info, otherwise it is skipped silently.
            if (userInfo != null) {
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.PROFILE_FAN_BOARD_TOUCH, new HakunaId(userInfo.getHakunaId()), new UserId(userInfo.getUserId()));
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
