package app.main.roomlist;

import android.app.Activity;

import app.mobile.core.base.fragment.lifecycle.LifecycleEvent;
import app.live.event.message.ChatRepository;
import app.live.event.message.SelfErrorMapper;
import app.dialog.Dialogs;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Checks whether the user may use the chat service while a progress dialog is shown. On success it
 * opens the direct message list, and on failure ErrorDialogConsumer picks the dialog.
 */
public final class ChatServiceCheckAction extends Lambda<Unit> implements Function1<Activity, Unit> {

    public final DirectMessageAction clickAction;

    @Override
    public Unit invoke(Activity activity) {
        final Lazy<?> directMessageViewModel = clickAction.this$0.directMessageViewModel;
        final q3.a.c check = ((ChatRepository) directMessageViewModel.getValue()).chatApi
                .checkIfUserCanUseChatService()
                .C(SelfErrorMapper.INSTANCE);
        // The progress dialog is created before subscribing and handed into the check stream.
        final q3.a.p loadingIndicator = Dialogs.showProgressDefault(activity, null, false, 2);
        // The subscription is given the DESTROY_VIEW signal of the same owner whose lifecycle the
        // error dialog uses.
        j.h.a.d.f.n.t.b.s(j.d.b.a.a.c0(check.h(new q3.a.e0.e.e.l0<>(loadingIndicator)),
                        "directMessageViewModel.c\u2026AndroidSchedulers.main())"),
                        clickAction.this$0.getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .E(new OpenDirectMessageListAction(activity), new ErrorDialogConsumer<>(this, activity));
        return Unit.INSTANCE;
    }

    public ChatServiceCheckAction(DirectMessageAction clickAction) {
        // Arity 1 matches Function1.
        super(1);
        this.clickAction = clickAction;
    }
}
