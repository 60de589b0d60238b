package app.live.room;

import app.data.optional.Optional;

public final class ChangeMergeFunction<T1, T2, R> implements q3.a.d0.c {
    public static final ChangeMergeFunction INSTANCE = new ChangeMergeFunction<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        // Keeps change.g and replaces the other half with the current Boolean wrapped in an
        // Optional. Either input being null throws.
        j2.j_2 change = (j2.j_2) obj;
        Boolean current = (Boolean) obj2;
        if (change == null) {
            j2.y.d.i.j("change");
            throw null;
        } else if (current != null) {
            return new j2.j_2<>(change.g, Optional.Companion.of(current));
        } else {
            j2.y.d.i.j("current");
            throw null;
        }
    }
}
