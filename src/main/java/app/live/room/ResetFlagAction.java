/*
 * Action that sets the joiningGuest delegate on the fragment's live view model to false.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;
import app.live.event.message.LiveRoomViewModel;

public final class ResetFlagAction implements io.reactivex.functions.Action {
    public final LiveRoomFragment fragment;

    public ResetFlagAction(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public final void run() {
        LiveRoomViewModel liveViewModelOf = LiveRoomFragment.liveViewModelOf(this.fragment);
        // The delegate setter needs the owning view model and a property descriptor; entry 5 of
        // PROPERTIES is the one passed for joiningGuest.
        liveViewModelOf.joiningGuest.setValue(liveViewModelOf, LiveRoomViewModel.PROPERTIES[5], Boolean.valueOf(false));
    }
}
