/*
 * Action that only obtains a Timber tree when run, serving as a completion callback that does
 * nothing else.
 */
package app.live.room;

import io.reactivex.functions.Action;

public final class NoOpAction22 implements Action {
    public static final NoOpAction22 INSTANCE = new NoOpAction22();

    public NoOpAction22() {
    }

    @Override
    public final void run() {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
