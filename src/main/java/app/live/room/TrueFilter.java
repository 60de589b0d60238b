package app.live.room;

import j2.y.d.i;

/**
 * Passes only true values. A null Boolean throws instead of being filtered out.
 */
public final class TrueFilter<T> implements q3.a.d0.k {
    public static final TrueFilter INSTANCE = new TrueFilter<>();

    @Override
    public boolean test(Object o) {
        Boolean it = (Boolean) o;
        if (it != null) {
            return it.booleanValue();
        }
        i.j("it");
        throw null;
    }
}
