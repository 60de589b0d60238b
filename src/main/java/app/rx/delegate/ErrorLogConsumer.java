/*
 * A shared no-op error handler used by SubscribedDelegate for its subscription that raises change
 * notifications.
 */
package app.rx.delegate;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer<Object> INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Throwable throwable) {
        // Errors are ignored.
    }
}
