/*
 * Asks the user to confirm deleting a notice and, if they confirm, runs the delete work as a
 * Completable. A confirm dialog's Maybe result passes through TruthyFilter and is flat-mapped to a
 * ChatSessionCompletable built with this action and the context. The result is delivered on the
 * main scheduler and tied to the source observable through FormatUtils.bindUntil before it is
 * subscribed.
 */
package app.live.room;

import android.content.Context;

import app.dialog.Dialogs;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeleteAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public final LiveRoomFragment fragment;
    public final Observable source;

    public ConfirmDeleteAction(LiveRoomFragment liveRoomFragment, Observable observable) {
        super(0);
        this.source = observable;
        this.fragment = liveRoomFragment;
    }

    @Override
    public Unit invoke() {
        LiveRoomFragment liveRoomFragment = this.fragment;
        Context context = liveRoomFragment.getContext();
        // getContext is null while the fragment is not attached; then no dialog is shown and Unit
        // is still returned.
        if (context != null) {
            String string = liveRoomFragment.getString(R.string.confirm_delete_notice);
            // A dialog result that TruthyFilter rejects leaves the Maybe empty, so
            // flatMapCompletable never calls the mapper and nothing is deleted.
            Maybe confirmed = Dialogs.confirm$default(context, string, null, false, null, null, 60).filter(TruthyFilter.INSTANCE);
            ChatSessionCompletable mapper = new ChatSessionCompletable<>(this, context);
            ObjectHelper.requireNonNull(mapper, "mapper is null");
            Completable completable = confirmed.flatMapCompletable(mapper).observeOn(SchedulerProvider.main());
            // Completion is ignored; an error is passed to DeleteNoticeErrorConsumer, which is
            // given the context.
            FormatUtils.bindUntil(completable, this.source).subscribe(EmptyRunnable.INSTANCE, new DeleteNoticeErrorConsumer<>(context));
        }
        return Unit.INSTANCE;
    }
}
