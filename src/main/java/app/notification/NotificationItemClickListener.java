/*
 * Handles a tap on a notification row. It opens the row's deep link through the activity when one
 * is present. It then logs analytics for the touch and, for level-up notifications, an extra level
 * page entry event.
 */
package app.notification;

import android.net.Uri;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import com.galtedor.bora.api.client.model.NotificationInfo;
import com.obbetra.bora.common.analysis.firebase.parameters.LevelPageType;
import com.obbetra.bora.common.analysis.firebase.parameters.NotificationType;
import com.obbetra.bora.ui.notification.NotificationCenterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationItemClickListener implements NotificationAdapter.NotificationClickListener {
    public final NotificationCenterActivity activity;

    @Override // app.notification.NotificationAdapter.NotificationClickListener
    public void onNotificationClick(NotificationInfo notificationInfo) {
        String deepLink = notificationInfo.getDeepLink();
        // A null deep link skips only the navigation; the analytics below are logged for every
        // tap.
        if (deepLink != null) {
            NotificationCenterActivity notificationCenterActivity = this.activity;
            Uri uri = Uri.parse(deepLink);
            notificationCenterActivity.handleDeepLink(uri);
        }
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.NOTI_CENTER_LIST_TOUCH, new NotificationType(notificationInfo.getType()));
        // areEqual is null-safe, so a notification with no type logs only the touch event.
        if (Intrinsics.areEqual(notificationInfo.getType(), "UserLevelUp")) {
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ENTER_LEVEL_PAGE, LevelPageType.NOTIFICATION);
        }
    }

    public NotificationItemClickListener(NotificationCenterActivity notificationCenterActivity) {
        this.activity = notificationCenterActivity;
    }
}
