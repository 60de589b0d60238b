/*
 * Forwards each integer result from the settings activity's result callback to that activity's
 * updateOption, keeping no state of its own.
 */
package app.notification;

import com.obbetra.bora.ui.notification.NotificationSettingActivity;

public final class NotificationSettingListener implements NotificationSettingActivity.ResultListener {
    public final NotificationSettingActivity activity;

    @Override // com.obbetra.bora.ui.notification.NotificationSettingActivity.ResultListener
    public void onResult(int i) {
        this.activity.updateOption(i);
    }

    public NotificationSettingListener(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }
}
