/*
 * Shared consumer that logs a received Throwable at error level through Timber. It casts without
 * checking, so it expects only Throwables.
 */
package app.ui.common;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorLogConsumer<T> implements Consumer {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    public ErrorLogConsumer() {
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        Timber.e(it);
    }

}
