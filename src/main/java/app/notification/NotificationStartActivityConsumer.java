/*
 * Starts every Intent it receives from the notification center activity; a value that is not an
 * Intent fails the cast with ClassCastException.
 */
package app.notification;

import android.content.Intent;

import com.obbetra.bora.ui.notification.NotificationCenterActivity;
import io.reactivex.functions.Consumer;

public final class NotificationStartActivityConsumer<T> implements Consumer {
    public final NotificationCenterActivity activity;

    @Override
    public void accept(Object obj) {
        Intent intent = (Intent) obj;
        this.activity.startActivity(intent);
    }

    public NotificationStartActivityConsumer(NotificationCenterActivity notificationCenterActivity) {
        this.activity = notificationCenterActivity;
    }
}
