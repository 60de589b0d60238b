/*
 * An RxJava error consumer for the live room that shows the failure as an error toast on the given
 * fragment.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

public final class LiveRoomErrorConsumer<T> implements Consumer {
    public final LiveRoomFragment fragment;

    public LiveRoomErrorConsumer(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        timber.log.Timber.Tree forest = timber.log.Timber.asTree();
        LiveRoomFragment liveRoomFragment = this.fragment;
        // A null throwable fails this check and throws before any toast is shown.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th, "it");
        LiveRoomFragment.showErrorToast(liveRoomFragment, th);
    }
}
