/*
 * An empty Action kept as one shared INSTANCE; its run gets the Timber tree and returns.
 */
package app.live.room;

public final class CompleteNoOpAction implements io.reactivex.functions.Action {
    public static final CompleteNoOpAction INSTANCE = new CompleteNoOpAction();

    @Override
    public final void run() {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
