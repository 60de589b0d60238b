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
        w3.a.a.a_2 logger = w3.a.a.c;
        LiveRoomFragment liveRoomFragment = this.fragment;
        // Every error, of any type, goes to the fragment's error toast; none is filtered out.
        LiveRoomFragment.showErrorToast(liveRoomFragment, t);
    }
}
