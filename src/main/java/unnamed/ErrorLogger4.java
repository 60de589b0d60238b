/*
 * RxJava consumer for Throwables with five kinds, 0 to 4. Each kind is exposed as a shared
 * LOGGER_n constant, so callers reuse one instance per kind. Every kind runs the same two steps:
 * cast the argument to Throwable and fetch Timber's tree, then return.
 */
package unnamed;

/**
 * Ignore errors.
 */
public final class ErrorLogger4<T> implements io.reactivex.functions.Consumer<T> {
    /**
     * Fixed at construction and never changed, so an instance always takes the same branch.
     */
    public final int kind;

    public ErrorLogger4(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument passes this cast, and any other non-Throwable throws
                // ClassCastException.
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
                // A kind outside 0 to 4 can still be built through the public constructor, and it
                // raises NullPointerException here.
                throw null;
        }
    }

    public static final ErrorLogger4 LOGGER_0 = new ErrorLogger4(0);
    public static final ErrorLogger4 LOGGER_1 = new ErrorLogger4(1);
    public static final ErrorLogger4 LOGGER_2 = new ErrorLogger4(2);
    public static final ErrorLogger4 LOGGER_3 = new ErrorLogger4(3);
    public static final ErrorLogger4 LOGGER_4 = new ErrorLogger4(4);
}
