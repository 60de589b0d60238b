/*
 * Closes the room's poll while a progress dialog is shown, but only if the room is still active.
 * The close request is deferred until subscription and raced against the dialog with ambWith, so
 * whichever signals first decides the outcome. The result is observed on the main thread and
 * passed to FormatUtils.bindUntil together with pollObservable. Errors go to ErrorToastConsumer.
 */
package app.live.room;

import android.content.Context;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.dialog.Dialogs;
import app.live.poll.ui.ClosePollCallable;
import app.live.poll.ui.PollViewModel;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PollLoadAction extends Lambda<Unit> implements Function0<Unit> {
    public final LiveRoomFragment fragment;
    /**
     * Passed to FormatUtils.bindUntil together with the close operation.
     */
    public final Observable pollObservable;

    public PollLoadAction(LiveRoomFragment liveRoomFragment, Observable pollObservable) {
        super(0);
        this.fragment = liveRoomFragment;
        this.pollObservable = pollObservable;
    }

    @Override
    public final Unit invoke() {
        // When the room is not active, no request is sent and no dialog appears.
        if (LiveRoomFragment.isRoomActive(this.fragment)) {
            PollViewModel pollViewModel = this.fragment.getCameraController();
            long roomId = this.fragment.getEnterInfo().roomInfo.getRoomId();
            if (pollViewModel == null) {
                throw null;
            }
            // Because of defer, the close request is built only when subscribe runs below.
            Completable completable = Completable.defer(new ClosePollCallable<>(pollViewModel, roomId));
            Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.defer {\n    \u2026          }\n            }");
            Context context = this.fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            Observable progress = Dialogs.showProgressDefault(context, null, false, 2);
            shared.helper.android.data.format.common.util.FormatUtils.bindUntil(completable.ambWith(progress.ignoreElements()).observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()),
                    this.pollObservable).subscribe(CompleteNoOpAction.INSTANCE, new ErrorToastConsumer<>(this));
        }
        return Unit.INSTANCE;
    }
}
