/*
 * Supplies error consumers for RxJava subscriptions. The two shared static instances differ only
 * in `kind`, and both kinds run the same steps, so either can be passed wherever an error consumer
 * is expected.
 */
package unnamed;

public final class ErrorLogConsumer<T>
implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer zeroArg;
    public static final ErrorLogConsumer oneArg;
    /**
     * Only 0 and 1 are valid; any other value reaches `throw null` in `accept` and raises a
     * NullPointerException.
     */
    public final int kind;

    static {
        zeroArg = new ErrorLogConsumer(0);
        oneArg = new ErrorLogConsumer(1);
    }

    // The error is dropped; only the log tree is read.
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                // The cast throws ClassCastException if a value that is not a `Throwable` is
                // delivered.
                Throwable throwable = (Throwable) object;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                return;
            }
            case 0: 
        }
        Throwable throwable = (Throwable) object;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }

    public ErrorLogConsumer(int n) {
        this.kind = n;
    }

}
