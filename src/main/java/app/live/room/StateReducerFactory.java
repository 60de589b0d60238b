package app.live.room;

/**
 * Wraps each incoming source with the shared seed supplier and reducer.
 */
public final class StateReducerFactory<T, R> implements q3.a.d0.j_2 {
    public static final StateReducerFactory INSTANCE = new StateReducerFactory<>();

    @Override
    public Object apply(Object obj) {
        q3.a.p source = (q3.a.p) obj;
        if (source == null) {
            j2.y.d.i.j("it");
            throw null;
        }
        StateSeedSupplier seedSupplier = StateSeedSupplier.INSTANCE;
        StateReducer reducer = StateReducer.INSTANCE;
        // Both are null-checked here, so a missing one fails when the stream is built.
        q3.a.e0.b.b.b(seedSupplier, "seedSupplier is null");
        q3.a.e0.b.b.b(reducer, "reducer is null");
        return new q3.a.e0.e.e.z0<>(source, seedSupplier, reducer);
    }
}
