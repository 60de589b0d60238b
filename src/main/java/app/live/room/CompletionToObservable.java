package app.live.room;

/**
 * Turns each pending completable into a stream for the shared subscription. A null completable
 * throws.
 */
public final class CompletionToObservable<T, R> implements q3.a.d0.j_2 {
    public static final CompletionToObservable INSTANCE = new CompletionToObservable();

    @Override
    public Object apply(Object obj) {
        q3.a.c completable = (q3.a.c) obj;
        if (completable != null) {
            return completable.A().L();
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
