/*
 * Error consumer for live room streams that passes each error to the fragment's error toast, after
 * a non-null check.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

public final class LiveRoomErrorHandler2<T> implements Consumer<Throwable> {
    public final LiveRoomFragment $fragment;

    public LiveRoomErrorHandler2(LiveRoomFragment liveRoomFragment) {
        this.$fragment = liveRoomFragment;
    }

    @Override
    public final void accept(Throwable th) {
        Throwable th2 = th;
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        LiveRoomFragment liveRoomFragment = this.$fragment;
        // A null Throwable fails here rather than inside showErrorToast.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th2, "it");
        LiveRoomFragment.showErrorToast(liveRoomFragment, th2);
    }
}
