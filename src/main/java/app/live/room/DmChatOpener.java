package app.live.room;

import android.content.Context;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.dialog.Dialogs;
import app.live.event.message.ChatRepository;
import app.live.event.message.ChatRoomIdMapper;
import app.live.event.message.OtherErrorMapper;
import app.live.event.message.SelfErrorMapper;
import app.rx.core.lifecycle.LifecycleEvent2;
import app.rx.core.schedulers.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a direct message chat with the user shown in the profile popup.
 */
public final class DmChatOpener extends Lambda implements Function0<Unit> {
    public final ProfileLoginClickListener holder;

    @Override
    public Unit invoke() {
        Context context = this.holder.dialogFragment.getContext();
        // Does nothing if the fragment is detached or the user info is not loaded yet.
        if (context != null) {
            UserInfo userInfo = ProfilePopupDialogFragment.getBinding(this.holder.dialogFragment).userInfo;
            if (userInfo != null) {
                ProfilePopupDialogFragment profilePopupDialogFragment = this.holder.dialogFragment;
                // The service check and the room lookup map their errors through different
                // mappers, so their failures stay distinguishable downstream.
                Completable canUseChat = profilePopupDialogFragment.getDmViewModel2().chatApi.checkIfUserCanUseChatService().C(SelfErrorMapper.INSTANCE);
                ChatRepository chatRepository = profilePopupDialogFragment.getDmViewModel2();
                long userId = userInfo.getUserId();
                Single chatRoomId = chatRepository.chatApi.getAvailableDMChatRoom(userId).y(ChatRoomIdMapper.INSTANCE).A(OtherErrorMapper.INSTANCE);
                // The room is requested only after the service check completes. A progress dialog
                // is tied to the pending request.
                Maybe chatRoom = canUseChat.l(chatRoomId).N().c(Dialogs.showProgressDefault(context, null, false, 2).D());
                DmChatErrorResumeMapper resumeMapper = new DmChatErrorResumeMapper<>(profilePopupDialogFragment, context, userInfo);
                ObjectHelper.requireNonNull(resumeMapper, "resumeFunction is null");
                // Errors from the chain are handed to DmChatErrorResumeMapper. Results are then
                // delivered on the main thread.
                Maybe chatRoomOnMain = new MaybeOnErrorNext<>(chatRoom, resumeMapper, true).m(SchedulerProvider.mainThread());
                // The subscription is tied to the DESTROY_VIEW lifecycle signal of the popup.
                j.h.a.d.f.n.t.b.S1(chatRoomOnMain, profilePopupDialogFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).n(new DirectMessageOpener<>(profilePopupDialogFragment, context, userInfo), new ProfileFetchErrorConsumer<>(profilePopupDialogFragment, userInfo), Functions.c);
            }
        }
        return Unit.INSTANCE;
    }

    public DmChatOpener(ProfileLoginClickListener profileLoginClickListener) {
        super(0);
        this.holder = profileLoginClickListener;
    }
}
