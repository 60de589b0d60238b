package app.live.room;

import q3.a.d0.k;

public final class InvertedBooleanPredicate<T> implements k {
    /**
     * Passes only false values; a null value ends in an exception.
     */
    public static final InvertedBooleanPredicate INSTANCE = new InvertedBooleanPredicate<>();

    @Override
    public final boolean test(Object o) {
        Boolean it = (Boolean) o;
        if (it != null) {
            return !it.booleanValue();
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
