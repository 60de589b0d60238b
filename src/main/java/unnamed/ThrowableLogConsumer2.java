/*
 * Consumer for throwables with three shared instances, kinds 0 to 2, which all cast the value to
 * Throwable, fetch Timber's tree and return. Passing a non-Throwable throws ClassCastException. A
 * kind outside 0 to 2 throws a NullPointerException when accept runs.
 */
package unnamed;

public final class ThrowableLogConsumer2<T> implements io.reactivex.functions.Consumer {
    public static final ThrowableLogConsumer2 CASE_0 = new ThrowableLogConsumer2<>(0);
    public static final ThrowableLogConsumer2 CASE_1 = new ThrowableLogConsumer2<>(1);
    public static final ThrowableLogConsumer2 CASE_2 = new ThrowableLogConsumer2<>(2);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                return;
            case 1:
                Throwable it2 = (Throwable) obj;
                timber.log.Timber.Tree logger2 = timber.log.Timber.asTree();
                return;
            case 2:
                Throwable it3 = (Throwable) obj;
                timber.log.Timber.Tree logger3 = timber.log.Timber.asTree();
                return;
            default:
                throw null;
        }
    }

    public ThrowableLogConsumer2(int i) {
        this.kind = i;
    }
}
