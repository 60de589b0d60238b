package app.live.room;

import io.reactivex.functions.Action;

/**
 * Action whose run has no lasting effect. It fits where a callback is required.
 */
public final class NoOpAction6 implements Action {
    public static final NoOpAction6 INSTANCE = new NoOpAction6();

    @Override
    public final void run() {
        // Reads the logger only; nothing is logged.
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
