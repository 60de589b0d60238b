/*
 * Completion action for the notification toggle. After the update completes, it reads the
 * enabled-notification flag of the settings view model, reaching the dialog fragment through the
 * click handler.
 */
package app.chat.webview;

import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;

import io.reactivex.functions.Action;

public final class ToggleSettingAction implements Action {
    public final ToggleNotificationClick toggleSetting;

    public ToggleSettingAction(ToggleNotificationClick toggleNotificationClick) {
        this.toggleSetting = toggleNotificationClick;
    }

    @Override
    public final void run() {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        DirectMessageSettingDialogFragment.viewModelOf(this.toggleSetting.fragment).getEnabledNotification();
    }
}
