package app.live.room;

/**
 * Passes only true values. A null value throws rather than being treated as false.
 */
public final class BooleanValuePredicate<T> implements q3.a.d0.k<Boolean> {
    public static final BooleanValuePredicate INSTANCE = new BooleanValuePredicate<>();

    @Override
    public boolean test(Boolean bool) {
        if (bool != null) {
            return bool.booleanValue();
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
