/*
 * Action shared through INSTANCE whose run only obtains a Timber tree and changes no state.
 */
package app.live.room;

public final class NoOpAction3 implements io.reactivex.functions.Action {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    @Override
    public final void run() {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
