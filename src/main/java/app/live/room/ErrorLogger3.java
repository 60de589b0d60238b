/*
 * Error consumer that only obtains a Timber tree and returns, so the error ends here without being
 * rethrown.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class ErrorLogger3<T> implements Consumer<Throwable> {
    public static final ErrorLogger3 INSTANCE = new ErrorLogger3();

    public ErrorLogger3() {
    }

    @Override
    public void accept(Throwable t) {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
