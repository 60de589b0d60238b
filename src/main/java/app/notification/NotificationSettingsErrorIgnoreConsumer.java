/*
 * Shared stateless consumer for the notification settings flow that accepts a throwable and does
 * nothing with it.
 */
package app.notification;

import io.reactivex.functions.Consumer;

public final class NotificationSettingsErrorIgnoreConsumer<T> implements Consumer {
    public static final NotificationSettingsErrorIgnoreConsumer INSTANCE = new NotificationSettingsErrorIgnoreConsumer<>();

    @Override
    public void accept(Object obj) {
        // The error is ignored.
        Throwable error = (Throwable) obj;
    }
}
