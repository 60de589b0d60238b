/*
 * Turns a confirmed leave answer into the leave request for the room id that the settings view
 * model holds when apply runs, reached through the fragment of the click handler.
 */
package app.chat.webview;

import androidx.fragment.app.FragmentActivity;

import app.dialog.Dialogs;

import com.galtedor.bora.api.client.service.ChatApi;
import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;

import io.reactivex.functions.Function;

public final class LeaveChatRoomFunction<T, R> implements Function<Boolean, Object> {
    public final LeaveRoomClickHandler clickHandler;
    public final FragmentActivity activity;

    public LeaveChatRoomFunction(LeaveRoomClickHandler leaveRoomClickHandler, FragmentActivity activity) {
        this.clickHandler = leaveRoomClickHandler;
        this.activity = activity;
    }

    @Override
    public Object apply(Boolean it) {
        DirectMessageSettingViewModel viewModel = DirectMessageSettingDialogFragment.viewModelOf(this.clickHandler.fragment);
        ChatApi chatApi = viewModel.chatApi;
        // The leave Completable becomes a Single of the confirmation value and races the progress
        // dialog's first item; ambWith keeps whichever signals first and disposes the other, which
        // is why the result type is Object.
        String chatRoomId = viewModel.chatRoomId;
        // leaves the room while a progress dialog is shown, then emits the confirmation result
        return chatApi.leaveChatRoom(chatRoomId).toSingleDefault(it).ambWith(Dialogs.showProgressDefault(this.activity, null, false, 2).firstOrError()).toObservable();
    }
}
