/*
 * Closes the notification settings screen on click by finishing the activity passed to the
 * constructor; the clicked view is not used.
 */
package app.notification;

import android.view.View;

import com.obbetra.bora.ui.notification.NotificationSettingActivity;

public final class SettingsBackClickListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }

    public SettingsBackClickListener(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }
}
