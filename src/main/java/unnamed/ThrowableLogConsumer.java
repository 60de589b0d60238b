/*
 * Shared error consumers for RxJava streams. The two static instances differ only in `kind`, and
 * both kinds take the same path, so either can be passed where an error consumer is expected.
 */
package unnamed;

public final class ThrowableLogConsumer<T>
implements io.reactivex.functions.Consumer {
    public static final ThrowableLogConsumer zeroArg;
    public static final ThrowableLogConsumer oneArg;
    /**
     * Only 0 and 1 are accepted. Any other value reaches `throw null` in `accept` and fails with
     * NullPointerException.
     */
    public final int kind;

    static {
        zeroArg = new ThrowableLogConsumer(0);
        oneArg = new ThrowableLogConsumer(1);
    }

    // The error is dropped; only the log tree is read.
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                // A delivered value that is not a `Throwable` makes this cast throw
                // ClassCastException.
                Throwable throwable = (Throwable) object;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                return;
            }
            case 0: 
        }
        Throwable throwable = (Throwable) object;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }

    public ThrowableLogConsumer(int n) {
        this.kind = n;
    }

}
