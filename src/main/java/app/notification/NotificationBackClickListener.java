/*
 * Closes the notification center screen on click by finishing the activity passed to the
 * constructor; the clicked view is not used.
 */
package app.notification;

import android.view.View;

import com.obbetra.bora.ui.notification.NotificationCenterActivity;

public final class NotificationBackClickListener implements View.OnClickListener {
    public final NotificationCenterActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }

    public NotificationBackClickListener(NotificationCenterActivity notificationCenterActivity) {
        this.activity = notificationCenterActivity;
    }
}
