/*
 * Error handler for Rx subscriptions. The single stateless instance can be passed wherever an
 * error consumer is required.
 */
package app.main.roomlist;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    // The error is swallowed.
    @Override
    public void accept(Throwable error) {
    }
}
