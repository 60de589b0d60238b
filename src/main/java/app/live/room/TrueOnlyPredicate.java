package app.live.room;

/**
 * Passes only true values, and a null Boolean throws instead of being filtered out.
 */
public final class TrueOnlyPredicate<T> implements q3.a.d0.k {
    public static final TrueOnlyPredicate INSTANCE = new TrueOnlyPredicate<>();

    @Override
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return bool.booleanValue();
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
