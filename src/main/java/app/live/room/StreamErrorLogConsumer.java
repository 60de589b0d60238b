package app.live.room;

import io.reactivex.functions.Consumer;

/**
 * Consumer that takes any value, including an error, and drops it.
 */
public final class StreamErrorLogConsumer<T> implements Consumer {
    public static final StreamErrorLogConsumer INSTANCE = new StreamErrorLogConsumer<>();

    public StreamErrorLogConsumer() {
    }

    @Override
    public void accept(Object obj) {
        // Reads the logger only; the error is not logged.
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
