/*
 * Consumes errors from RxJava streams. Its two kinds are reachable through the shared LOGGER_0 and
 * LOGGER_1 instances and run identical steps.
 */
package unnamed;

public final class ErrorConsumer2<T> implements io.reactivex.functions.Consumer {
    public final int kind;

    public ErrorConsumer2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-Throwable argument throws ClassCastException here, while a null argument
                // passes the cast.
                Throwable th = (Throwable)obj;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                return;
            case 1:
                Throwable th2 = (Throwable)obj;
                timber.log.Timber.Tree tree2 = timber.log.Timber.asTree();
                return;
            default:
                // Other kinds reach throw null, which raises NullPointerException.
                throw null;
        }
    }

    public static final ErrorConsumer2 LOGGER_0 = new ErrorConsumer2(0);
    public static final ErrorConsumer2 LOGGER_1 = new ErrorConsumer2(1);
}
