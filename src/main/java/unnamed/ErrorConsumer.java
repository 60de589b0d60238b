/*
 * Serves as an RxJava error callback through three shared instances, FIRST, SECOND and THIRD, and
 * accept behaves the same for each of their kinds.
 */
package unnamed;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorConsumer FIRST = new ErrorConsumer<>(0);
    public static final ErrorConsumer SECOND = new ErrorConsumer<>(1);
    public static final ErrorConsumer THIRD = new ErrorConsumer<>(2);
    public final int kind;

    public ErrorConsumer(int i) {
        this.kind = i;
    }

    public final void accept(Object obj) {
        int i = this.kind;
        // Only kinds 0 to 2 are accepted. An instance built with any other kind throws on every
        // call.
        if (i != 0 && i != 1 && i != 2) {
            throw null;
        }
        // The error is only cast and the logger fetched; nothing is logged.
        Throwable th = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
