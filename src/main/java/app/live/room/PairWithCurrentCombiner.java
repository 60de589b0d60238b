package app.live.room;

import app.data.optional.Optional;

public final class PairWithCurrentCombiner<T1, T2, R> implements q3.a.d0.c {
    public static final PairWithCurrentCombiner INSTANCE = new PairWithCurrentCombiner<>();

    @Override
    public final Object apply(Object obj, Object obj2) {
        j2.j_2 pair = (j2.j_2) obj;
        Optional optional = (Optional) obj2;
        if (pair == null) {
            j2.y.d.i.j("pair");
            throw null;
        } else if (optional != null) {
            // Builds a new pair from pair.g and curr's value. A null pair or curr ends in throw
            // null.
            return new j2.j_2<>(pair.g, optional.value);
        } else {
            j2.y.d.i.j("curr");
            throw null;
        }
    }
}
