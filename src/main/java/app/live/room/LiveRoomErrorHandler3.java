/*
 * Error consumer that passes any failure to the fragment's static showErrorToast, which decides
 * the message shown; the fragment is captured at construction.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

public final class LiveRoomErrorHandler3<T> implements Consumer<Throwable> {
    public final LiveRoomFragment fragment;

    public LiveRoomErrorHandler3(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable t) {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        LiveRoomFragment liveRoomFragment = this.fragment;
        LiveRoomFragment.showErrorToast(liveRoomFragment, t);
    }
}
