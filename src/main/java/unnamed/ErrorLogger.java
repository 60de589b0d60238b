package unnamed;

/**
 * Two error callbacks that behave the same. A kind other than 0 or 1 throws NullPointerException.
 */
public final class ErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogger FIRST = new ErrorLogger<>(0);
    public static final ErrorLogger SECOND = new ErrorLogger<>(1);
    public final int kind;

    public ErrorLogger(int i) {
        this.kind = i;
    }

    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0 && i != 1) {
            throw null;
        }
        // The error is only cast and the logger fetched; nothing is logged.
        Throwable th = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
