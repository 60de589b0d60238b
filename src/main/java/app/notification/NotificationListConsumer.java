/*
 * Replaces the notification adapter's rows with each received list and notifies the adapter of the
 * change.
 */
package app.notification;

import java.util.List;

import app.animation2.ObservableAdapter;
import io.reactivex.functions.Consumer;

public final class NotificationListConsumer<T> implements Consumer {
    public final NotificationAdapter adapter;

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        NotificationAdapter notificationAdapter = this.adapter;
        // Both sizes are read before clear, while the old count is still known. They are passed to
        // notifyRangeChanged, and notifyChangedAt is called afterwards.
        int oldSize = notificationAdapter.items.size();
        int newSize = list.size();
        notificationAdapter.items.clear();
        notificationAdapter.items.addAll(list);
        ObservableAdapter.notifyRangeChanged(notificationAdapter, newSize, oldSize, 0, null, 12, null);
        notificationAdapter.notifyChangedAt(50);
    }

    public NotificationListConsumer(NotificationAdapter notificationAdapter) {
        this.adapter = notificationAdapter;
    }
}
