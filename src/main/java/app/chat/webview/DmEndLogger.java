/*
 * Ends the leave-room flow. For each value it receives, it logs a direct message end event with
 * the current room id and then finishes the activity. The room id is read at that moment from the
 * settings fragment's view model, reached through the click handler that started the flow. The
 * activity is finished only after the event has been logged.
 */
package app.chat.webview;

import androidx.fragment.app.FragmentActivity;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import com.obbetra.bora.common.analysis.firebase.parameters.DirectMessageRoomId;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;

import io.reactivex.functions.Consumer;

public final class DmEndLogger<T> implements Consumer<Boolean> {
    public final LeaveRoomClickHandler clickHandler;
    public final FragmentActivity activity;

    public DmEndLogger(LeaveRoomClickHandler leaveRoomClickHandler, FragmentActivity activity) {
        this.clickHandler = leaveRoomClickHandler;
        this.activity = activity;
    }

    @Override
    public void accept(Boolean it) {
        EventLogger eventLogger = EventLogger.INSTANCE;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.DM_END;
        EventParameter[] eventParameterArr = new EventParameter[1];
        String chatRoomId = DirectMessageSettingDialogFragment.viewModelOf(this.clickHandler.fragment).chatRoomId;
        eventParameterArr[0] = new DirectMessageRoomId(chatRoomId);
        eventLogger.logEventWithParams(analyticsEvent, eventParameterArr);
        this.activity.finish();
    }
}
