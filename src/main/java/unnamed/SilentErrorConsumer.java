/*
 * Error consumer that casts the value to Throwable and drops it, and both shared instances act the
 * same. A non-Throwable value fails with ClassCastException, and any other kind throws a
 * NullPointerException.
 */
package unnamed;

public final class SilentErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final SilentErrorConsumer CASE_0 = new SilentErrorConsumer<>(0);
    public static final SilentErrorConsumer CASE_1 = new SilentErrorConsumer<>(1);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                return;
            case 1:
                Throwable it2 = (Throwable) obj;
                return;
            default:
                throw null;
        }
    }

    public SilentErrorConsumer(int i) {
        this.kind = i;
    }
}
