package app.live.room;

import app.dialog.Dialogs;
import app.live.event.message.ChatRepository;
import app.live.event.message.ChatRoomIdMapper2;

import com.galtedor.bora.api.client.model.CreateDMChatRoomRequest;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

public final class CreateDmChatFunction<T, R> implements q3.a.d0.j_2 {
    public final ErrorCodeHandler handler;

    public CreateDmChatFunction(ErrorCodeHandler errorCodeHandler) {
        this.handler = errorCodeHandler;
    }

    @Override
    public Object apply(Object obj) {
        // The Boolean's value is ignored; only null is rejected.
        if ((Boolean) obj == null) {
            j2.y.d.i.j("it");
            throw null;
        }
        ChatRepository repository = ProfilePopupDialogFragment.dmViewModelOf(this.handler.fragment);
        long userId = this.handler.userInfo.getUserId();
        // Creates a DM room with the user shown in the popup and maps the response through
        // ChatRoomIdMapper2.
        q3.a.v single = repository.chatApi.createDMChatRoom(new CreateDMChatRoomRequest(userId)).y(ChatRoomIdMapper2.INSTANCE);
        j2.y.d.i.b(single, "chatApi.createDMChatRoom\u2026.id\n                    }");
        // The progress dialog is created when apply runs, and is combined with the request after
        // N() converts it.
        return single.N().c(Dialogs.showProgressDefault(this.handler.context, null, false, 2).D());
    }
}
