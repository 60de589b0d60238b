package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import q3.a.d0.f;

/**
 * Error consumer that reports any failure as an error toast on the given live room fragment.
 */
public final class LiveRoomErrorConsumer<T> implements f {
    public final LiveRoomFragment fragment;

    public LiveRoomErrorConsumer(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        w3.a.a.a forest = w3.a.a.c;
        LiveRoomFragment liveRoomFragment = this.fragment;
        // A null throwable is rejected here before reaching the toast.
        j2.y.d.i.b(th, "it");
        LiveRoomFragment.showErrorToast(liveRoomFragment, th);
    }
}
