/*
 * Sets whether event pushes are allowed, based on a received set of enabled option ids.
 */
package app.notification;

import com.obbetra.bora.ui.notification.NotificationSettingActivity;
import io.reactivex.functions.Consumer;

import java.util.Set;

public final class NotificationSettingsCheckConsumer<T> implements Consumer {
    public final NotificationSettingActivity activity;

    @Override
    public void accept(Object obj) {
        Set set = (Set) obj;
        // Both 10001 and 17001 must be present: {10001, 17001, 5} gives true, while {10001} and an
        // empty set give false.
        this.activity.setEventPushAllowed(set.containsAll(kotlin.collections.SetsKt.setOf(new Integer[]{10001, 17001})));
    }

    public NotificationSettingsCheckConsumer(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }
}
