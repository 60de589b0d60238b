/*
 * Predicate that passes only true Booleans: false is filtered out, and a null value makes the
 * Kotlin null check throw.
 */
package app.team.rx;

public final class NonNullBooleanFilter<T> implements io.reactivex.functions.Predicate {
    public static final NonNullBooleanFilter INSTANCE = new NonNullBooleanFilter<>();

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return bool.booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bool, "it");
        throw null;
    }
}
