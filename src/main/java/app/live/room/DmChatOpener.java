/*
 * Opens a direct-message chat from the profile popup when invoked. It checks that the current user
 * may use chat, then asks for an available DM room with the shown profile's user and races that
 * lookup against a progress dialog. Errors go through ErrorCodeHandler, and the result is
 * delivered on the main thread while the popup's view lives. Success goes to DirectMessageOpener
 * and a remaining error goes to ProfileFetchErrorConsumer.
 */
package app.live.room;

import android.content.Context;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.dialog.Dialogs;
import app.live.event.message.ChatRepository;
import app.live.event.message.ChatRoomIdMapper;
import app.live.event.message.OtherErrorMapper;
import app.live.event.message.SelfErrorMapper;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class DmChatOpener extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileLoginClickListener holder;

    @Override
    public Unit invoke() {
        Context context = this.holder.dialogFragment.getContext();
        // No context means the fragment is not attached, and a null userInfo means no profile is
        // bound yet; in both cases nothing is started and Unit is returned.
        if (context != null) {
            UserInfo userInfo = ProfilePopupDialogFragment.getBinding(this.holder.dialogFragment).userInfo;
            if (userInfo != null) {
                ProfilePopupDialogFragment profilePopupDialogFragment = this.holder.dialogFragment;
                // Permission-check failures are mapped by SelfErrorMapper, while room-lookup
                // failures below are mapped by OtherErrorMapper, so each step has its own error
                // mapping.
                Completable canUseChat = new ViewModelProvider(profilePopupDialogFragment, profilePopupDialogFragment.viewModelFactory).get(ChatRepository.class).chatApi.checkIfUserCanUseChatService().onErrorResumeNext(SelfErrorMapper.INSTANCE);
                ChatRepository chatRepository = new ViewModelProvider(profilePopupDialogFragment, profilePopupDialogFragment.viewModelFactory).get(ChatRepository.class);
                long userId = userInfo.getUserId();
                Single chatRoomId = chatRepository.chatApi.getAvailableDMChatRoom(userId).map(ChatRoomIdMapper.INSTANCE).onErrorResumeNext(OtherErrorMapper.INSTANCE);
                // andThen subscribes to the room lookup only after the permission check completes.
                // ambWith then lets whichever source signals first, the chat result or the
                // progress dialog's first element, decide the Maybe, and the other source is
                // disposed.
                Maybe chatRoom = canUseChat.andThen(chatRoomId).toMaybe().ambWith(Dialogs.showProgressDefault(context, null, false, 2).firstElement());
                ErrorCodeHandler resumeMapper = new ErrorCodeHandler<>(profilePopupDialogFragment, context, userInfo);
                ObjectHelper.requireNonNull(resumeMapper, "resumeFunction is null");
                Maybe chatRoomOnMain = chatRoom.onErrorResumeNext(resumeMapper).observeOn(SchedulerProvider.mainThread());
                // The chain is bound to the popup's DESTROY_VIEW lifecycle signal. An empty Maybe
                // ends in the empty completion action.
                FormatUtils.bindUntil(chatRoomOnMain, profilePopupDialogFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(new DirectMessageOpener<>(profilePopupDialogFragment, context, userInfo), new ProfileFetchErrorConsumer<>(profilePopupDialogFragment, userInfo), Functions.EMPTY_ACTION);
            }
        }
        return Unit.INSTANCE;
    }

    public DmChatOpener(ProfileLoginClickListener profileLoginClickListener) {
        super(0);
        this.holder = profileLoginClickListener;
    }
}
