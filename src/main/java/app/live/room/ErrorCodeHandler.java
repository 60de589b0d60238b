/*
 * Error-recovery function for a Maybe chain. Any error except a ChatError with code 10010002 is
 * emitted again unchanged. That code instead fetches the DM chat room product info through the
 * chat repository's API. The result passes through PurchaseDialogMapper and CreateDmChatFunction,
 * both given this handler, and a success reaches DirectMessageStartConsumer.
 */
package app.live.room;

import android.content.Context;

import app.live.event.message.ChatError;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

public final class ErrorCodeHandler<T, R> implements io.reactivex.functions.Function {
    public final ProfilePopupDialogFragment fragment;
    public final Context context;
    public final UserInfo userInfo;

    public ErrorCodeHandler(ProfilePopupDialogFragment profilePopupDialogFragment, Context context, UserInfo userInfo) {
        this.fragment = profilePopupDialogFragment;
        this.context = context;
        this.userInfo = userInfo;
    }

    @Override
    public Object apply(Object obj) {
        Throwable t;
        Throwable th = (Throwable) obj;
        if (th != null) {
            Integer num = null;
            if (th instanceof ChatError) {
                t = th;
            } else {
                t = null;
            }
            ChatError chatError = (ChatError) t;
            if (chatError != null) {
                num = chatError.code;
            }
            // A non-ChatError, or a ChatError whose code is null or different, falls through to
            // Maybe.error, so the original failure reaches downstream.
            if (num == null || num.intValue() != 10010002) {
                return io.reactivex.Maybe.error(th);
            }
            ProfilePopupDialogFragment profilePopupDialogFragment = this.fragment;
            // The ChatRepository comes from a ViewModelProvider scoped to the fragment with its
            // factory, so repeated calls share the fragment's instance.
            return new androidx.lifecycle.ViewModelProvider(profilePopupDialogFragment, profilePopupDialogFragment.viewModelFactory).get(app.live.event.message.ChatRepository.class).chatApi.getDMChatRoomProductInfo().toMaybe().flatMap(new PurchaseDialogMapper<>(this)).flatMap(new CreateDmChatFunction<>(this)).doOnSuccess(DirectMessageStartConsumer.INSTANCE);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "throwable");
        throw null;
    }
}
