package app.live.room;

/**
 * Passes only true values. A null Boolean always ends in an exception.
 */
public final class TruePredicate<T> implements q3.a.d0.k {
    public static final TruePredicate INSTANCE = new TruePredicate();

    public TruePredicate() {
    }

    @Override
    public final boolean test(Object o) {
        Boolean bool = (Boolean) o;
        if (bool != null) {
            return bool.booleanValue();
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
