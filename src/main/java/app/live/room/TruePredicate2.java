package app.live.room;

import q3.a.d0.k;

public final class TruePredicate2<T> implements k {
    public static final TruePredicate2 INSTANCE = new TruePredicate2<>();

    @Override // q3.a.d0.k
    public final boolean test(Object o) {
        Boolean bool = (Boolean) o;
        if (bool != null) {
            return bool.booleanValue();
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
