/*
 * Maps a non-null Boolean trigger to a Maybe that creates a direct-message chat room with the user
 * held by the error-code handler, emitting the result mapped by ChatRoomIdMapper2. The chat
 * repository comes from a ViewModelProvider scoped to the handler's fragment and its factory.
 */
package app.live.room;

import app.dialog.Dialogs;
import app.live.event.message.ChatRepository;
import app.live.event.message.ChatRoomIdMapper2;

import com.galtedor.bora.api.client.model.CreateDMChatRoomRequest;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

public final class CreateDmChatFunction<T, R> implements io.reactivex.functions.Function {
    public final ErrorCodeHandler handler;

    public CreateDmChatFunction(ErrorCodeHandler errorCodeHandler) {
        this.handler = errorCodeHandler;
    }

    @Override
    public Object apply(Object obj) {
        if ((Boolean) obj == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
            throw null;
        }
        ChatRepository repository = new androidx.lifecycle.ViewModelProvider(this.handler.fragment, this.handler.fragment.viewModelFactory).get(ChatRepository.class);
        long userId = this.handler.userInfo.getUserId();
        io.reactivex.Single single = repository.chatApi.createDMChatRoom(new CreateDMChatRoomRequest(userId)).map(ChatRoomIdMapper2.INSTANCE);
        // Whichever of the room request and the progress dialog's first element signals first
        // decides the result, and the other is disposed.
        return single.toMaybe().ambWith(Dialogs.showProgressDefault(this.handler.context, null, false, 2).firstElement());
    }
}
