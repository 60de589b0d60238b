/*
 * Rx action that sets the start-live view model's makeRoomRunning value to false through its
 * property delegate, passing the fourth entry of StartLiveSettings.properties as the property.
 */
package app.live.audience;

import com.obbetra.bora.ui.main.start.StartLiveFragment;

import io.reactivex.functions.Action;

public final class ResetPrivateFlagAction implements Action {
    public final StartLiveFragment fragment;

    public ResetPrivateFlagAction(StartLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        StartLiveSettings viewModel = StartLiveFragment.getViewModelOf(this.fragment);
        viewModel.makeRoomRunning.setValue(viewModel, StartLiveSettings.properties[3], Boolean.FALSE);
    }
}
