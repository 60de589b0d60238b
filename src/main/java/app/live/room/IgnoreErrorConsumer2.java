/*
 * Shared error handler that accepts any Throwable, takes the logging tree and turns the error into
 * a string, with no other effect.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer2<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer2 INSTANCE = new IgnoreErrorConsumer2<>();

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        String.valueOf(th);
    }
}
