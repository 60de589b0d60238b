/*
 * Click handler for the level entry in the gift dialog. It logs a level-page analytics event
 * tagged as coming from live gifts. Then, if the fragment is still attached, it asks the login
 * manager to run LevelStatusWebOpener with the activity.
 */
package app.gift.progress;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.common.analysis.firebase.parameters.LevelPageType;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LevelClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final GiftListDialogFragment fragment;

    @Override
    public Unit invoke(View view) {
        // The event is logged even when the fragment is detached and nothing opens.
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ENTER_LEVEL_PAGE, LevelPageType.LIVE_GIFT);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The level page needs a login; logged out, the login screen opens instead.
            com.obbetra.bora.common.login.LoginManager.INSTANCE.runIfLoggedIn(activity.getSupportFragmentManager(), null, () -> new LevelStatusWebOpener(this).invoke(activity));
        }
        return Unit.INSTANCE;
    }

    public LevelClickHandler(GiftListDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
