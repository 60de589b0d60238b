/*
 * Success consumer for expelling a viewer from the profile popup. It refreshes the viewer list
 * with the emitted id, logs an analytics event when allowed, and then dismisses the popup.
 */
package app.live.room;

import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.common.analysis.firebase.parameters.ViewerId;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import io.reactivex.functions.Consumer;

public final class ViewerExpelConsumer<T> implements Consumer {
    public final ProfilePopupDialogFragment fragment;
    public final boolean logExpel;

    public ViewerExpelConsumer(ProfilePopupDialogFragment profilePopupDialogFragment, boolean z) {
        this.fragment = profilePopupDialogFragment;
        this.logExpel = z;
    }

    @Override
    public final void accept(Object obj) {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        String str = (String) obj;
        ProfilePopupDialogFragment.refreshViewerList(this.fragment, str);
        // The event is logged only when logExpel was set at construction and the popup has a room
        // id. Otherwise logging is skipped, but the popup still closes.
        if (this.logExpel) {
            Number number = this.fragment.roomId;
            if (number != null) {
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_MANAGER_VIEWER_EXPELLED, new RoomId(number.longValue()), new ViewerId(this.fragment.participantId));
            }
        }
        this.fragment.dismiss();
    }
}
