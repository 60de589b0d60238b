package app.chat.webview;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.ChatRoomResponse;
import com.galtedor.bora.api.client.service.ChatApi;
import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;

import app.dialog.Dialogs;
import app.feature.streams.ProfileCache;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs after the block dialog is confirmed. It loads the chat room and the current profile, then
 * blocks the other user through BlockOtherUserFunction.
 */
public final class ChatRoomLoadFunction<T, R> implements Function {
    public final BlockUserClick blockClick;
    public final FragmentActivity activity;

    public ChatRoomLoadFunction(BlockUserClick blockUserClick, FragmentActivity fragmentActivity) {
        this.blockClick = blockUserClick;
        this.activity = fragmentActivity;
    }

    @Override
    public Object apply(Object value) {
        Boolean confirmed = (Boolean) value;
        // A null confirmation fails the non-null check and throws.
        if (confirmed != null) {
            DirectMessageSettingViewModel viewModel = DirectMessageSettingDialogFragment.viewModelOf(this.blockClick.fragment);
            ChatApi chatApi = viewModel.chatApi;
            String chatRoomId = viewModel.chatRoomId;
            // chatRoomId must be set by now; otherwise this throws an uninitialized property
            // exception.
            if (chatRoomId != null) {
                Single<ChatRoomResponse> chatRoom = chatApi.getChatRoom(chatRoomId);
                Single profile = j.h.a.d.f.n.t.b.Z(ProfileCache.instance.observe(false)).E();
                Intrinsics.checkExpressionValueIsNotNull(profile, "ProfileRepository\n      \u2026          .firstOrError()");
                Completable block = q3.a.h0.a.q4(chatRoom, profile).t(new BlockOtherUserFunction<>(viewModel));
                Intrinsics.checkExpressionValueIsNotNull(block, "chatApi.getChatRoom(chat\u2026  )\n                    }");
                return block.M(confirmed).g(Dialogs.showProgressDefault(this.activity, null, false, 2).E()).N();
            }
            Intrinsics.throwUninitializedPropertyAccessException("chatRoomId");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
