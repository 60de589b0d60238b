package app.stomp.session;

import j2.y.d.i;

public final class BooleanFieldMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public static final BooleanFieldMapper instance = new BooleanFieldMapper<>();

    @Override
    public Object apply(Object o) {
        j2.j_2 it = (j2.j_2) o;
        if (it == null) {
            i.j("it");
            throw null;
        }
        // Unboxes g; a null g throws, and a non-Boolean g fails the cast.
        return ((Boolean) it.g).booleanValue();
    }
}
