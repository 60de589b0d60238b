/*
 * Turns a confirmed answer into the observable that performs the block. It fetches the chat room
 * and the first cached profile, zips them, and hands the pair to BlockOtherUserFunction, whose
 * completable does the block. That work races a progress dialog, and the confirmed value is
 * emitted when the block finishes.
 */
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
        if (confirmed != null) {
            DirectMessageSettingViewModel viewModel = DirectMessageSettingDialogFragment.viewModelOf(this.blockClick.fragment);
            ChatApi chatApi = viewModel.chatApi;
            String chatRoomId = viewModel.chatRoomId;
            if (chatRoomId != null) {
                Single<ChatRoomResponse> chatRoom = chatApi.getChatRoom(chatRoomId);
                // firstOrError takes the first profile that passes filterSome, and errors if that
                // stream completes without one.
                Single profile = shared.helper.android.data.format.common.util.FormatUtils.filterSome(ProfileCache.INSTANCE.observeProfile(false)).firstOrError();
                Intrinsics.checkNotNullExpressionValue(profile, "ProfileRepository\n      \u2026          .firstOrError()");
                Completable block = io.reactivex.rxkotlin.SinglesKt.zipWith(chatRoom, profile).flatMapCompletable(new BlockOtherUserFunction<>(viewModel));
                Intrinsics.checkNotNullExpressionValue(block, "chatApi.getChatRoom(chat\u2026  )\n                    }");
                // ambWith mirrors whichever of the block and the progress source signals first and
                // disposes the other. When the block wins, its completion emits the confirmed
                // value, true, downstream.
                return block.toSingleDefault(confirmed).ambWith(Dialogs.showProgressDefault(this.activity, null, false, 2).firstOrError()).toObservable();
            }
            // A null room id throws before any request is made.
            Intrinsics.throwUninitializedPropertyAccessException("chatRoomId");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
