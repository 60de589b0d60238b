/*
 * A shared no-op error handler that SerializedCachedDelegate passes, so an error from its source
 * just ends that subscription.
 */
package app.rx.delegate;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoreConsumer<Object> INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void accept(Throwable t) {
        // Errors are ignored.
    }
}
