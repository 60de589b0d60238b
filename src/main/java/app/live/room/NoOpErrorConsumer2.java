/*
 * Shared Consumer that accepts any value and leaves all state unchanged.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer2<T> implements Consumer {
    public static final NoOpErrorConsumer2 INSTANCE = new NoOpErrorConsumer2<>();

    @Override
    public void accept(Object obj) {
        timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
    }
}
