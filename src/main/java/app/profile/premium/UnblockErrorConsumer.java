/*
 * onError consumer for the unblock chain. It takes the Throwable and fetches a Timber tree, and on
 * failure leaves the blocked list and the UI unchanged.
 */
package app.profile.premium;

public final class UnblockErrorConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public static final UnblockErrorConsumer INSTANCE = new UnblockErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
