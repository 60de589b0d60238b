/*
 * Singleton Rx Action whose run changes no state, for subscriptions that need a completion
 * callback with nothing to do.
 */
package app.live.room;

public final class NoOpAction7 implements io.reactivex.functions.Action {

    public static final NoOpAction7 INSTANCE = new NoOpAction7();

    @Override
    public final void run() {
        timber.log.Timber.Tree forest = timber.log.Timber.asTree();
    }
}
