/*
 * An RxJava predicate that keeps Boolean items that are true and drops those that are false.
 */
package app.live.room;

public final class TruePredicate<T> implements io.reactivex.functions.Predicate {
    public static final TruePredicate INSTANCE = new TruePredicate();

    public TruePredicate() {
    }

    @Override
    public final boolean test(Object o) {
        Boolean bool = (Boolean) o;
        // A null item throws a NullPointerException rather than being read as false.
        if (bool != null) {
            return bool.booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
