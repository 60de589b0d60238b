/*
 * Completion Action whose run only obtains the Timber tree and does nothing else.
 */
package app.live.room;

import io.reactivex.functions.Action;
import timber.log.Timber;

public final class NoOpAction2 implements Action {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    @Override
    public final void run() {
        Timber.Tree tree = Timber.asTree();
    }
}
