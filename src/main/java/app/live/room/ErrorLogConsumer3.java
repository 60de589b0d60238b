package app.live.room;

import io.reactivex.functions.Consumer;

/**
 * Consumer that takes any value, including an error, and drops it.
 */
public final class ErrorLogConsumer3<T> implements Consumer {
    public static final ErrorLogConsumer3 INSTANCE = new ErrorLogConsumer3<>();

    public ErrorLogConsumer3() {
    }

    @Override
    public void accept(Object obj) {
        // Reads the logger only; the error is not logged.
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        tree.e((Throwable) obj);
    }
}
