/*
 * Consumer that ignores whatever it receives. The two shared instances behave alike, and any other
 * kind throws a NullPointerException on accept.
 */
package unnamed;

public final class NoopConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public static final NoopConsumer CASE_0 = new NoopConsumer<>(0);
    public static final NoopConsumer CASE_1 = new NoopConsumer<>(1);
    public final int kind;

    public NoopConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                throw null;
        }
    }
}
