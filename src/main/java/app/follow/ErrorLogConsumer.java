package app.follow;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless Throwable consumer. accept never rethrows, so the error ends here.
 */
public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable it) {
        // The error is otherwise ignored
        w3.a.a.a_2 logger = w3.a.a.c;
    }
}
