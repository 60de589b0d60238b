/*
 * Error consumer that ignores the throwable and refreshes the live room's camera toggle, so any
 * error resets the toggle's displayed state.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

public final class LiveRoomErrorHandler<T> implements Consumer {
    public final LiveRoomFragment fragment;

    public LiveRoomErrorHandler(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        LiveRoomFragment.updateCameraToggle(this.fragment);
    }
}
