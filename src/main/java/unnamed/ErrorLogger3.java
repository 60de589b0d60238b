package unnamed;

/**
 * Two error callbacks that differ only in whether the logger is fetched. Other kinds throw
 * NullPointerException.
 */
public final class ErrorLogger3<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogger3 FIRST = new ErrorLogger3<>(0);
    public static final ErrorLogger3 SECOND = new ErrorLogger3<>(1);
    public final int kind;

    public ErrorLogger3(int i) {
        this.kind = i;
    }

    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0 && i != 1) {
            throw null;
        }
        // The error is only cast (and for kind 1 the logger fetched); nothing is logged.
        Throwable th = (Throwable) obj;
        if (i == 1) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        }
    }
}
