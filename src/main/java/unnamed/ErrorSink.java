/*
 * Two-kind RxJava error consumer. Its shared LOGGER_0 and LOGGER_1 instances run the same
 * cast-then-fetch-tree steps.
 */
package unnamed;

/**
 * No-op handler.
 *
 * @param <T> A payload type
 */
public final class ErrorSink<T> implements io.reactivex.functions.Consumer {
    public final int kind;

    public ErrorSink(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Null passes the cast, and a non-Throwable throws ClassCastException.
                Throwable th = (Throwable)obj;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                return;
            case 1:
                Throwable th2 = (Throwable)obj;
                timber.log.Timber.Tree tree2 = timber.log.Timber.asTree();
                return;
            default:
                // Kinds other than 0 and 1 raise NullPointerException.
                throw null;
        }
    }

    public static final ErrorSink LOGGER_0 = new ErrorSink(0);
    public static final ErrorSink LOGGER_1 = new ErrorSink(1);
}
