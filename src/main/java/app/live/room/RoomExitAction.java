package app.live.room;

import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import app.analytics.live.AnalyticsEvent;
import app.ui.common.EntryOutcome;

import io.reactivex.functions.Action;

/**
 * Runs once the room has been left (RoomNavigationMapper's exit): the room no longer counts as
 * entered (RoomEnteredConsumer marked it), and the end of hosting or viewing is tracked, the
 * counterpart of the start events.
 */
public final class RoomExitAction implements Action {
    public final EnterRoomInfo enterRoomInfo;
    public final EntryOutcome reason;

    public RoomExitAction(EnterRoomInfo enterRoomInfo, EntryOutcome reason) {
        this.enterRoomInfo = enterRoomInfo;
        this.reason = reason;
    }

    @Override
    public void run() {
        LiveRoomRepository2.enteredRoomCache.remove(Long.valueOf(enterRoomInfo.roomInfo.getRoomId()));
        if (enterRoomInfo.isHost) {
            new AnalyticsEvent.LiveHostEnd(enterRoomInfo).track();
        } else {
            new AnalyticsEvent.LiveViewerEnd(enterRoomInfo).track();
        }
    }
}
