/*
 * Consumer of a Disposable that sets joiningGuest on the fragment's live view model to TRUE. It
 * passes the view model and PROPERTIES[5] as the delegate's owner and property.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.LiveRoomViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RoomFlagSetter implements Consumer<Disposable> {
    public final LiveRoomFragment fragment;

    @Override
    public void accept(Disposable obj) {
        LiveRoomViewModel liveViewModelOf = LiveRoomFragment.liveViewModelOf(this.fragment);
        liveViewModelOf.joiningGuest.setValue(liveViewModelOf, LiveRoomViewModel.PROPERTIES[5], Boolean.TRUE);
    }

    public RoomFlagSetter(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }
}
