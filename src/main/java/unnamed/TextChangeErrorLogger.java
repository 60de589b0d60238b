/*
 * RxJava consumer for Throwables, used through the shared LOGGER_0 to LOGGER_2 instances, one per
 * kind. Each kind casts the argument and fetches Timber's tree.
 */
package unnamed;

public final class TextChangeErrorLogger<T> implements io.reactivex.functions.Consumer<T> {
    public final int kind;

    public TextChangeErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable)obj;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                // Kind 0 alone builds a message string by joining the fixed prefix with the
                // throwable's toString, so a null throwable gives the prefix followed by null.
                String str = "textChanges onError:" + th;
                return;
            case 1:
                Throwable th2 = (Throwable)obj;
                timber.log.Timber.Tree tree2 = timber.log.Timber.asTree();
                return;
            case 2:
                Throwable th3 = (Throwable)obj;
                timber.log.Timber.Tree tree3 = timber.log.Timber.asTree();
                return;
            default:
                // Kinds outside 0 to 2 raise NullPointerException.
                throw null;
        }
    }

    public static final TextChangeErrorLogger LOGGER_0 = new TextChangeErrorLogger(0);
    public static final TextChangeErrorLogger LOGGER_1 = new TextChangeErrorLogger(1);
    public static final TextChangeErrorLogger LOGGER_2 = new TextChangeErrorLogger(2);
}
