/*
 * Action that logs the LIVE_HOST_APPOINT_MANAGER analytics event. It uses the room id fixed at
 * construction and the popup fragment's profile user id.
 */
package app.live.room;

import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.common.analysis.firebase.parameters.ViewerId;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

public final class HostAppointLogger implements io.reactivex.functions.Action {
    public final ProfilePopupDialogFragment $fragment;
    public final long $roomId;

    public HostAppointLogger(ProfilePopupDialogFragment profilePopupDialogFragment, long j) {
        this.$fragment = profilePopupDialogFragment;
        this.$roomId = j;
    }

    @Override
    public final void run() {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        // profileUserId is read from the fragment when run executes, not when this action is
        // built. The event therefore carries the fragment's value at that moment.
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_HOST_APPOINT_MANAGER, new RoomId(this.$roomId), new ViewerId(this.$fragment.profileUserId));
    }
}
