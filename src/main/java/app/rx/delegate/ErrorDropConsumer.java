/*
 * A shared error handler that discards every Throwable, for subscriptions that must supply an
 * onError callback.
 */
package app.rx.delegate;

import io.reactivex.functions.Consumer;

public final class ErrorDropConsumer<T> implements Consumer<Throwable> {
    public static final ErrorDropConsumer<Object> INSTANCE = new ErrorDropConsumer<>();

    @Override
    public void accept(Throwable t) {
        // Errors are ignored.
    }
}
