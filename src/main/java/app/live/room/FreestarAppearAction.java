/*
 * Action that logs an appear analytics event with the host and room ids, then sets the live room
 * view model's isFreeStarActivated flag to true.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.common.analysis.firebase.parameters.HostId;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.live.event.message.LiveRoomViewModel;

public final class FreestarAppearAction implements io.reactivex.functions.Action {
  public FreestarAppearAction(LiveRoomFragment liveRoomFragment) {
    this.fragment = liveRoomFragment;
  }

  @Override
  public final void run() {
    String str;
    EventLogger eventLogger = EventLogger.INSTANCE;
    AnalyticsEvent analyticsEvent = AnalyticsEvent.LIVE_FREESTAR_SEND_APPEAR;
    EventParameter[] eventParameterArr = new EventParameter[2];
    // The host is read from the fragment's slot view model. A missing participant or a null id
    // falls back to an empty host id, so the event is still logged.
    LiveRoomParticipantInfo participant = LiveRoomFragment.slotViewModelOf(this.fragment).getHost().getParticipant();
    if (participant == null || (str = participant.getHakunaId()) == null) {
      str = "";
    }
    eventParameterArr[0] = new HostId(str);
    // The room id comes from the fragment's enter info, which must already be set when this runs.
    eventParameterArr[1] = new RoomId(this.fragment.getEnterInfo().roomInfo.getRoomId());
    eventLogger.logEventWithParams(analyticsEvent, eventParameterArr);
    LiveRoomViewModel liveRoomApi = this.fragment.getLiveRoomApi();
    // The flag is written through its delegate, with the view model as owner and entry 8 of
    // PROPERTIES as the property metadata.
    liveRoomApi.isFreeStarActivated.setValue(liveRoomApi, LiveRoomViewModel.PROPERTIES[8], Boolean.TRUE);
  }

  public final LiveRoomFragment fragment;
}
