/*
 * Runs as an RxJava Action whose kind, fixed at construction, picks the job: kind 0 drops an id
 * from a live room fragment's pending ids, and kinds 1 and 2 log how long a host connection
 * milestone took. The fragment and argument fields are untyped, so each branch casts them when it
 * runs, and a wrong pairing fails with ClassCastException.
 */
package unnamed;

import android.os.SystemClock;

import com.obbetra.bora.common.analysis.firebase.parameters.Milliseconds;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.live.room.LiveRoomPresenter2;

public final class AnalyticsRunnable implements io.reactivex.functions.Action {
    public final Object fragment;
    public final Object argument;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((LiveRoomFragment)this.fragment).pendingIds.remove((String)this.argument);
                return;
            case 1:
                // Elapsed time is current uptime minus the presenter's createdAtMillis. Created at
                // 10000 and run at 12500, it logs 2500 ms.
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.HOST_ICE_CONNECTION_SUCCESS, new Milliseconds(SystemClock.uptimeMillis() - ((LiveRoomPresenter2)this.argument).createdAtMillis), new RoomId(((LiveRoomFragment)this.fragment).getRoomState().roomInfo.getRoomId()));
                return;
            case 2:
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.HOST_VIDEO_FIRST_FRAME_RECEIVE, new Milliseconds(SystemClock.uptimeMillis() - ((LiveRoomPresenter2)this.argument).createdAtMillis), new RoomId(((LiveRoomFragment)this.fragment).getRoomState().roomInfo.getRoomId()));
                return;
            default:
                // Any kind other than 0 to 2 throws NullPointerException.
                throw null;
        }
    }

    public AnalyticsRunnable(int kind, Object fragment, Object argument) {
        this.kind = kind;
        this.fragment = fragment;
        this.argument = argument;
    }
}
