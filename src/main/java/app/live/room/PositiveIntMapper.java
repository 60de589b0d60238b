/*
 * Singleton Rx mapper from an Integer to a Boolean that is true only above zero. For example, 3
 * gives true, while 0 and -1 give false.
 */
package app.live.room;

public final class PositiveIntMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final PositiveIntMapper INSTANCE = new PositiveIntMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object o) {
        Integer it = (Integer) o;
        if (it != null) {
            return it.intValue() > 0;
        }
        // Null input throws NullPointerException.
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
