/*
 * A shared error handler that receives each Throwable and drops it, so a stream using it ends on
 * error without any report.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Throwable th) {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
