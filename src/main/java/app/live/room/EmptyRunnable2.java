/*
 * Shared no-argument RxJava Action; running it only fetches Timber's tree and changes no state.
 */
package app.live.room;

public final class EmptyRunnable2 implements io.reactivex.functions.Action {
    public static final EmptyRunnable2 INSTANCE = new EmptyRunnable2();

    @Override
    public final void run() {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
