/*
 * Runs when the user asks to open direct messages from the room list. It first checks with the
 * chat API whether the user may use the chat service and shows a progress dialog while that runs.
 * On success it runs OpenDirectMessageListAction, and on failure it passes the error to
 * ErrorDialogConsumer. The whole chain is bound to the fragment's view lifecycle and ends at
 * DESTROY_VIEW.
 */
package app.main.roomlist;

import android.app.Activity;

import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.live.event.message.ChatRepository;
import app.live.event.message.SelfErrorMapper;
import app.dialog.Dialogs;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import com.obbetra.bora.ui.main.roomlist.RoomListFragment;
import io.reactivex.Completable;
import io.reactivex.Observable;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class ChatServiceCheckAction extends Lambda<Unit> implements Function1<Activity, Unit> {

    public final RoomListFragment clickAction;

    @Override
    public Unit invoke(Activity activity) {
        final ChatRepository directMessageViewModel = RoomListFragment.getDirectMessageViewModelOf(clickAction);
        final Completable check = directMessageViewModel.chatApi
                .checkIfUserCanUseChatService()
                .onErrorResumeNext(SelfErrorMapper.INSTANCE);
        final Observable<?> loadingIndicator = Dialogs.showProgressDefault(activity, null, false, 2);
        // ambWith races the check against the progress dialog stream: whichever ends first decides
        // the result and the other is disposed. observeOn keeps both callbacks on the main thread
        // because both of them touch UI.
        FormatUtils.bindUntil(check.ambWith(loadingIndicator.ignoreElements()).observeOn(SchedulerProvider.mainThread()),
                        clickAction.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe(new OpenDirectMessageListAction(activity), new ErrorDialogConsumer<>(this, activity));
        return Unit.INSTANCE;
    }

    public ChatServiceCheckAction(RoomListFragment clickAction) {
        // The 1 is the function's arity: it takes one Activity argument.
        super(1);
        this.clickAction = clickAction;
    }
}
