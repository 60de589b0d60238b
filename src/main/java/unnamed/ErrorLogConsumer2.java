/*
 * Consumer with four shared instances chosen by kind, 0 to 3. Every kind only fetches Timber's
 * tree and returns, leaving the accepted value untouched.
 */
package unnamed;

public final class ErrorLogConsumer2<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer2 CASE_0 = new ErrorLogConsumer2<>(0);
    public static final ErrorLogConsumer2 CASE_1 = new ErrorLogConsumer2<>(1);
    public static final ErrorLogConsumer2 CASE_2 = new ErrorLogConsumer2<>(2);
    public static final ErrorLogConsumer2 CASE_3 = new ErrorLogConsumer2<>(3);
    /**
     * Selects the branch taken in accept and is fixed at construction.
     */
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                return;
            case 1:
                timber.log.Timber.Tree logger2 = timber.log.Timber.asTree();
                return;
            case 2:
                timber.log.Timber.Tree logger3 = timber.log.Timber.asTree();
                return;
            case 3:
                timber.log.Timber.Tree logger4 = timber.log.Timber.asTree();
                return;
            default:
                // Kinds outside 0 to 3 throw a NullPointerException.
                throw null;
        }
    }

    public ErrorLogConsumer2(int i) {
        this.kind = i;
    }
}
