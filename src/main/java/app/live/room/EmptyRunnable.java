/*
 * Shared Rx Action singleton whose run only obtains a Timber tree and does no other work.
 */
package app.live.room;

public final class EmptyRunnable implements io.reactivex.functions.Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
