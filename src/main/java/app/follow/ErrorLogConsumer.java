/*
 * Stateless error callback for Rx subscriptions that logs the Throwable through Timber; the one
 * INSTANCE can be reused across subscriptions.
 */
package app.follow;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable it) {
        // The error is otherwise ignored
        timber.log.Timber.e(it);
    }
}
