package app.live.room;

import android.content.Context;

import app.live.event.message.ChatError;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

/**
 * Only a ChatError with code 10010002 goes on to fetch the DM chat room product info. Every other
 * throwable goes to q3.a.j_2.h as it is.
 */
public final class ErrorCodeHandler<T, R> implements q3.a.d0.j_2 {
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
            // A non-ChatError leaves the code null, so it takes the same branch as any other code.
            ChatError chatError = (ChatError) t;
            if (chatError != null) {
                num = chatError.code;
            }
            if (num == null || num.intValue() != 10010002) {
                return q3.a.j_2.h(th);
            }
            ProfilePopupDialogFragment profilePopupDialogFragment = this.fragment;
            return ProfilePopupDialogFragment.fetchDmViewModel(profilePopupDialogFragment).api.getDMChatRoomProductInfo().N().j(new PurchaseDialogMapper<>(this)).j(new CreateDmChatFunction<>(this)).g(DirectMessageStartConsumer.INSTANCE);
        }
        // A null throwable is rejected with an exception.
        j2.y.d.i.j("throwable");
        throw null;
    }
}
