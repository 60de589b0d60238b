/*
 * Starts each received Intent from the notification center activity. The Uri given to the
 * constructor is kept in a field but never read by accept.
 */
package app.notification;

import android.content.Intent;
import android.net.Uri;

import com.obbetra.bora.ui.notification.NotificationCenterActivity;
import io.reactivex.functions.Consumer;

public final class NotificationIntentConsumer<T> implements Consumer {
    public final NotificationCenterActivity activity;
    public final Uri uri;

    @Override
    public void accept(Object obj) {
        // A value that is not an Intent fails this cast with ClassCastException.
        Intent intent = (Intent) obj;
        this.activity.startActivity(intent);
    }

    public NotificationIntentConsumer(NotificationCenterActivity notificationCenterActivity, Uri uri) {
        this.activity = notificationCenterActivity;
        this.uri = uri;
    }
}
