package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import q3.a.d0.f;

/**
 * Shows any room-level error as a toast on the fragment; nothing is rethrown or retried.
 */
public final class LiveRoomErrorHandler2<T> implements f<Throwable> {
    public final LiveRoomFragment $fragment;

    public LiveRoomErrorHandler2(LiveRoomFragment liveRoomFragment) {
        this.$fragment = liveRoomFragment;
    }

    @Override
    public final void accept(Throwable th) {
        Throwable th2 = th;
        w3.a.a.a_2 logger = w3.a.a.c;
        LiveRoomFragment liveRoomFragment = this.$fragment;
        j2.y.d.i.b(th2, "it");
        LiveRoomFragment.showErrorToast(liveRoomFragment, th2);
    }
}
