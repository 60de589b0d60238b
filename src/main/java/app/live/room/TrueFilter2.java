/*
 * Filter that passes a Boolean through as the test result, so only true values pass. A null input
 * throws a NullPointerException.
 */
package app.live.room;

public final class TrueFilter2<T> implements io.reactivex.functions.Predicate {
    public static final TrueFilter2 INSTANCE = new TrueFilter2();

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return bool.booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
