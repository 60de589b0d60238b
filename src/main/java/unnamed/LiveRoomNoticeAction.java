/*
 * No-argument callbacks for a live-room fragment. Kind 0 toggles whether the room notice is
 * expanded, then logs an analytics event for the new state, tagged host or viewer and carrying the
 * room id. Kind 1 calls connect on the fragment.
 */
package unnamed;

import com.obbetra.bora.common.analysis.firebase.parameters.Initiator;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.live.event.message.LiveRoomViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveRoomNoticeAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
  public final int kind;
  public final Object fragment;

  public LiveRoomNoticeAction(int kind, Object fragment) {
    super(0);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke() {
    switch (this.kind) {
      case 0:
        LiveRoomViewModel liveViewModelOf = LiveRoomFragment.liveViewModelOf((LiveRoomFragment) this.fragment);
        // The new value is the negation of the current expanded state read through the live-room
        // API; for example, false becomes true.
        boolean hasNoticeOpen = !((LiveRoomFragment) this.fragment).getLiveRoomApi().getNoticeExpanded();
        liveViewModelOf.noticeExpanded
            .setValue(liveViewModelOf, LiveRoomViewModel.PROPERTIES[10], hasNoticeOpen);
        // Initiator is HOST when hasEnterFlag returns true, otherwise VIEWER.
        Initiator initiator = ((LiveRoomFragment) this.fragment).hasEnterFlag()
            ? Initiator.HOST
            : Initiator.VIEWER;
        RoomId roomId = new RoomId(((LiveRoomFragment) this.fragment).getRoomArgs().roomInfo.getRoomId());
        // The expanded state is read again after the toggle, and that value picks the event: open
        // if true, close if false.
        if (((LiveRoomFragment) this.fragment).getLiveRoomApi().getNoticeExpanded()) {
          EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_NOTICE_OPEN, initiator, roomId);
        } else {
          EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_NOTICE_CLOSE, initiator, roomId);
        }
        return Unit.INSTANCE;
      case 1:
        ((LiveRoomFragment) this.fragment).connect();
        return Unit.INSTANCE;
      default:
        // Kinds other than 0 and 1 throw NullPointerException.
        throw null;
    }
  }
}
