/*
 * When run, writes the boolean captured at construction into the settings view model's
 * notification toggle through property reference index 0.
 */
package app.chat.webview;

import io.reactivex.functions.Action;

public final class SetLoadingAction implements Action {
    public final DirectMessageSettingViewModel viewModel;
    public final boolean enabled;

    public SetLoadingAction(DirectMessageSettingViewModel directMessageSettingViewModel, boolean enabled) {
        this.viewModel = directMessageSettingViewModel;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        DirectMessageSettingViewModel viewModel = this.viewModel;
        boolean enabled = this.enabled;
        viewModel.enabledNotification.setValue(viewModel, DirectMessageSettingViewModel.properties[0], enabled);
    }
}
