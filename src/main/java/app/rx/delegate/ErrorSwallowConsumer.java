/*
 * A shared no-op error handler that SerializedValueDelegate passes, so an error from its source
 * just ends that subscription.
 */
package app.rx.delegate;

import io.reactivex.functions.Consumer;

public final class ErrorSwallowConsumer<T> implements Consumer<Throwable> {
    public static final ErrorSwallowConsumer<Object> INSTANCE = new ErrorSwallowConsumer<>();

    @Override
    public void accept(Throwable t) {
        // Errors are ignored.
    }
}
