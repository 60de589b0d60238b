/*
 * Handles clicks on live-room controls, with kind choosing the action and owner always cast to
 * LiveRoomFragment. Kind 0 dispatches a flagged entry outcome, and kind 1 toggles the user's own
 * camera through the live-room API. Kind 2 sends the typed chat message, and kind 3 either hides
 * the keyboard or flips the hidden-UI state. Kinds 1 and 2 do nothing unless the broker is
 * subscribed. The camera chain runs the request on the io scheduler, updates the button on the
 * main thread and stops once the fragment's view is destroyed.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.galtedor.bora.api.client.model.LiveRoomCameraStateChangeRequest;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.common.analysis.firebase.parameters.Initiator;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.analytics.live.AnalyticsEvent.ChatSend;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.live.event.message.ChatItem;
import app.live.event.message.LiveRoomSlots;
import app.live.event.message.LiveRoomViewModel;
import app.live.event.message.SystemMessageInfo;
import app.live.room.ButtonDisabler;
import app.live.room.ButtonEnabler;
import app.live.room.IgnoreErrorConsumer2;
import app.live.room.LiveRoomCameraStateConsumer;
import app.live.room.LiveRoomErrorHandler;
import app.ui.common.EntryOutcome;

public final class LiveRoomClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Owner must be a LiveRoomFragment for every kind, or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        final ToggleButton button;
        io.reactivex.Observable cameraStateToggleRequest;
        switch (this.kind) {
            case 0:
                LiveRoomFragment.dispatchEvent((LiveRoomFragment) this.owner, new EntryOutcome.EntryFlagged(true));
                return;
            case 1:
                LiveRoomFragment fragment = (LiveRoomFragment) this.owner;
                button = LiveRoomFragment.getBinding(fragment).cameraToggleButton;
                if (fragment.getLiveRoomApi().getBrokerSubscribed()) {
                    LiveRoomSlots currentMessageList = fragment.getMessageList();
                    EnterRoomInfo enterInfo = fragment.enterInfo;
                    LiveRoomPublisherSlotInfo mySlotInfo = currentMessageList.findSlotByParticipantId(enterInfo.myId);
                    if (mySlotInfo != null) {
                        // The request asks for the opposite of the slot's current state. A slot
                        // with the camera on sends false, and once the call completes the stream
                        // emits that same false.
                        boolean toggledCameraState = !mySlotInfo.getCameraOn();
                        cameraStateToggleRequest = fragment.getLiveRoomApi().liveRoomApi.changeCameraState(fragment.enterInfo.roomInfo.getRoomId(), new LiveRoomCameraStateChangeRequest(toggledCameraState)).subscribeOn(SchedulerProvider.io()).andThen(io.reactivex.Observable.just(toggledCameraState));
                    } else {
                        // Without a slot of one's own the chain still runs but fails at once, so
                        // the re-enable and error handler below still fire.
                        cameraStateToggleRequest = io.reactivex.Observable.error(new IllegalStateException("can't find my publisherInfo"));
                    }
                    // The toggle button stays disabled while the request is in flight.
                    io.reactivex.Observable disabledRequest = cameraStateToggleRequest.doOnSubscribe(new ButtonDisabler<>(button));
                    ButtonEnabler buttonEnabler = new ButtonEnabler(button);
                    // The re-enable comes after observeOn(main), so it runs on the main thread
                    // after either success or error.
                    io.reactivex.Observable finallyRequest = disabledRequest.observeOn(SchedulerProvider.main()).doAfterTerminate(buttonEnabler);
                    LiveRoomErrorHandler errorHandler = new LiveRoomErrorHandler<>(fragment);
                    // takeUntil ends the chain when the view is destroyed. Passing
                    // IgnoreErrorConsumer2 as the error callback keeps RxJava from routing the
                    // error, already passed to errorHandler, to its global handler.
                    finallyRequest.doOnError(errorHandler).observeOn(fragment.scheduler).takeUntil(fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(new LiveRoomCameraStateConsumer<>(fragment), IgnoreErrorConsumer2.INSTANCE);
                }
                return;
            case 2:
                LiveRoomFragment fragment2 = (LiveRoomFragment) this.owner;
                if (LiveRoomFragment.liveViewModelOf(fragment2).getBrokerSubscribed()) {
                    EditText editText = LiveRoomFragment.getBinding(fragment2).chatEditText;
                    String input = editText.getText().toString();
                    // Replaces leading whitespace and runs of whitespace with a single space.
                    String chatMessage = new kotlin.text.Regex("^\\s+|\\s{2,}").replace(input, " ");
                    // The field is cleared before the hasLoaded check, so the text is gone even
                    // when the message is refused below.
                    LiveRoomFragment.getBinding(fragment2).chatEditText.setText("");
                    if (fragment2.hasLoaded.get()) {
                        EventLogger eventLogger = EventLogger.INSTANCE;
                        EventParameter[] eventParameterArr = new EventParameter[1];
                        long roomId = fragment2.getEnterRoomInfo().roomInfo.getRoomId();
                        eventParameterArr[0] = new RoomId(roomId);
                        eventLogger.logEvent(AnalyticsEvent.LIVE_CHAT_SEND, eventParameterArr);
                        // Host takes precedence over guest, and anyone who is neither is logged as
                        // a viewer.
                        Initiator initiator = fragment2.getMessageList().isSelfHost() ? Initiator.HOST : fragment2.getMessageList().isSelfGuest() ? Initiator.GUEST : Initiator.VIEWER;
                        new ChatSend(fragment2.getEnterRoomInfo(), initiator).track();
                        // Analytics are recorded before the message is handed to sendChatMessage.
                        fragment2.sendChatMessage(chatMessage);
                        return;
                    }
                    // When hasLoaded is false, the message is dropped and a chat-banned system
                    // message is pushed into the fragment's event stream instead.
                    io.reactivex.subjects.PublishSubject<ChatItem> eventSubject = fragment2.eventSubject;
                    String string = fragment2.getString(R.string.system_message_chat_banned);
                    eventSubject.onNext(new SystemMessageInfo(string));
                    return;
                }
                return;
            case 3:
                LiveRoomFragment fragment3 = (LiveRoomFragment) this.owner;
                // While the chat input is visible, the click only hides the keyboard. Only when
                // the input is hidden does it flip hideUi, for example from false to true.
                if (!LiveRoomFragment.liveViewModelOf(fragment3).getHideChatInput()) {
                    fragment3.hideKeyboard();
                    return;
                }
                LiveRoomViewModel viewModel = fragment3.getLiveRoomApi();
                boolean nextState = !fragment3.getLiveRoomApi().getHideUi();
                viewModel.setHideUi(nextState);
                return;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }

    public LiveRoomClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
