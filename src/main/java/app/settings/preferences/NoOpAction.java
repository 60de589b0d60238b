/*
 * Singleton RxJava Action for callbacks that need a handler. Running it changes no state in the
 * code shown here.
 */
package app.settings.preferences;

public final class NoOpAction implements io.reactivex.functions.Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
