/*
 * On a pull-to-refresh gesture, first asks the list call to refresh and then clears the activity's
 * new-notification flag, in that order.
 */
package app.notification;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbetra.bora.ui.notification.NotificationCenterActivity;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationCenterActivity activity;
    public final NotificationListCall presenter;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The presenter is the one passed at construction, so the gesture always refreshes that
        // same list call.
        this.presenter.refresh();
        this.activity.clearNewNotificationFlag();
    }

    public NotificationRefreshListener(NotificationCenterActivity notificationCenterActivity, NotificationListCall notificationListCall) {
        this.activity = notificationCenterActivity;
        this.presenter = notificationListCall;
    }
}
