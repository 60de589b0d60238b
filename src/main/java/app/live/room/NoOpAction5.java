/*
 * Action used where a callback is required; running it only obtains a Timber tree and returns.
 */
package app.live.room;

import io.reactivex.functions.Action;

public final class NoOpAction5 implements Action {
    public static final NoOpAction5 INSTANCE = new NoOpAction5();

    public NoOpAction5() {
    }

    @Override
    public final void run() {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
