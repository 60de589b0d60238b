/*
 * Clears the live room notice while a progress dialog runs, racing the two as Completables; the
 * incoming Boolean is ignored.
 */
package app.live.room;

import android.content.Context;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.dialog.Dialogs;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ChatSessionCompletable<T, R> implements Function<Boolean, Completable> {
    public final Context context;
    public final ConfirmDeleteAction source;

    public ChatSessionCompletable(ConfirmDeleteAction source, Context context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public Completable apply(Boolean it) {
        CompletableSource[] sources = new CompletableSource[2];
        sources[0] = LiveRoomFragment.liveViewModelOf(this.source.fragment).updateNotice(null);
        Observable progress = Dialogs.showProgressDefault(this.context, null, false, 2);
        sources[1] = progress.ignoreElements();
        // ambArray ends with whichever source terminates first and disposes the other. The
        // progress side only counts once its Observable completes or fails, since ignoreElements
        // drops its items.
        return Completable.ambArray(sources);
    }
}
