/*
 * A shared RxJava error consumer, used as the failure callback of the free-star send; it takes the
 * error as a Throwable and fetches Timber's tree.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class ErrorHandler<T> implements Consumer {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    public ErrorHandler() {
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        timber.log.Timber.Tree forest = timber.log.Timber.asTree();
    }
}
