/*
 * Shared onError consumer that takes the Throwable and fetches a Timber tree, so an error ends
 * here instead of reaching RxJava's global error handler.
 */
package app.profile.premium;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
