/*
 * A shared, stateless error handler that logs each Throwable it receives at error level through
 * Timber and does nothing else.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Throwable th) {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        tree.e(th);
    }
}
