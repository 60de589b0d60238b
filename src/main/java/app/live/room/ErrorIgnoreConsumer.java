/*
 * Shared error consumer that drops every Throwable, for subscriptions where a failure needs no
 * handling.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public final void accept(Throwable it) {
        // Errors are ignored.
    }
}
