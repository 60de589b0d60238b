/*
 * Shared stateless consumer that accepts a throwable and drops it, so an error handler can be
 * supplied without reacting.
 */
package app.notification;

import io.reactivex.functions.Consumer;

public final class NotificationErrorIgnoreConsumer<T> implements Consumer {
    public static final NotificationErrorIgnoreConsumer INSTANCE = new NotificationErrorIgnoreConsumer<>();

    @Override
    public void accept(Object obj) {
        // The error is ignored.
        Throwable error = (Throwable) obj;
    }
}
