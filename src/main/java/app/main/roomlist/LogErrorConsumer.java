/*
 * Shared error consumer that only logs the throwable through Timber. It is used where a failure
 * needs no UI.
 */
package app.main.roomlist;

public final class LogErrorConsumer<T> implements io.reactivex.functions.Consumer<java.lang.Throwable> {
    public static final app.main.roomlist.LogErrorConsumer INSTANCE;

    @java.lang.Override()
    public void accept(java.lang.Throwable it) {
        timber.log.Timber.e(it);
    }

    static {
        INSTANCE = new app.main.roomlist.LogErrorConsumer<java.lang.Object>();
    }
}
