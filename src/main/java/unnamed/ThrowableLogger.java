/*
 * Five-kind RxJava consumer of Throwables whose static LOGGER_0 through LOGGER_4 constants hold
 * one ready instance per kind. All kinds follow the same steps: cast the argument to Throwable and
 * fetch Timber's tree.
 */
package unnamed;

public final class ThrowableLogger<T> implements io.reactivex.functions.Consumer {
    /**
     * Chosen once in the constructor, and the switch in accept reads it on each call.
     */
    public final int kind;

    public ThrowableLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast lets null through but throws ClassCastException for any non-Throwable.
                Throwable th = (Throwable)obj;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                return;
            case 1:
                Throwable th2 = (Throwable)obj;
                timber.log.Timber.Tree tree2 = timber.log.Timber.asTree();
                return;
            case 2:
                Throwable th3 = (Throwable)obj;
                timber.log.Timber.Tree tree3 = timber.log.Timber.asTree();
                return;
            case 3:
                Throwable th4 = (Throwable)obj;
                timber.log.Timber.Tree tree4 = timber.log.Timber.asTree();
                return;
            case 4:
                Throwable th5 = (Throwable)obj;
                timber.log.Timber.Tree tree5 = timber.log.Timber.asTree();
                return;
            default:
                // Throwing null raises NullPointerException for any kind outside 0 to 4 that the
                // public constructor accepted.
                throw null;
        }
    }

    public static final ThrowableLogger LOGGER_0 = new ThrowableLogger(0);
    public static final ThrowableLogger LOGGER_1 = new ThrowableLogger(1);
    public static final ThrowableLogger LOGGER_2 = new ThrowableLogger(2);
    public static final ThrowableLogger LOGGER_3 = new ThrowableLogger(3);
    public static final ThrowableLogger LOGGER_4 = new ThrowableLogger(4);
}
