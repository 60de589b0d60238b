/*
 * Shared predicate that returns the Boolean itself as its test result, so a filter lets only true
 * values through; a null value throws.
 */
package app.live.room;

public final class TrueOnlyPredicate<T> implements io.reactivex.functions.Predicate {
    public static final TrueOnlyPredicate INSTANCE = new TrueOnlyPredicate<>();

    @Override
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return bool.booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
