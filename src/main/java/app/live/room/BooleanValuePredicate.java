/*
 * A stateless predicate shared through INSTANCE that lets an emission through only when the
 * Boolean is true. A null value throws.
 */
package app.live.room;

public final class BooleanValuePredicate<T> implements io.reactivex.functions.Predicate<Boolean> {
    public static final BooleanValuePredicate INSTANCE = new BooleanValuePredicate<>();

    @Override
    public boolean test(Boolean bool) {
        if (bool != null) {
            return bool.booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
