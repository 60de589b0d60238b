package app.live.room;

/**
 * Maps to true only above zero: 0 and -2 give false, 3 gives true.
 */
public final class PositiveIntMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public static final PositiveIntMapper INSTANCE = new PositiveIntMapper<>();

    @Override // q3.a.d0.j_2
    public Object apply(Object o) {
        Integer it = (Integer) o;
        if (it != null) {
            return it.intValue() > 0;
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
