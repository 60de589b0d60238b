/*
 * Singleton Consumer that takes any value and ignores it. A subscription given it for errors ends
 * quietly on failure instead of crashing.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumerThree<T> implements Consumer {
    public static final SilentErrorConsumerThree INSTANCE = new SilentErrorConsumerThree<>();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object it) {
        timber.log.Timber.Tree forest = timber.log.Timber.asTree();
    }
}
