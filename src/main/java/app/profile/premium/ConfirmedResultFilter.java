package app.profile.premium;

/**
 * Only a true dialog answer gets through. A false answer ends the chain, and null fails fast.
 */
public final class ConfirmedResultFilter<T> implements q3.a.d0.k {
    public static final ConfirmedResultFilter INSTANCE = new ConfirmedResultFilter<>();

    @Override
    public boolean test(Object o) {
        Boolean bool = (Boolean) o;
        if (bool != null) {
            return bool;
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
