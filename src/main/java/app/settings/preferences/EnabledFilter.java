/*
 * Singleton RxJava predicate that lets a Boolean through only when it is true. A null value ends
 * in a NullPointerException, and any non-Boolean value fails the cast.
 */
package app.settings.preferences;

public final class EnabledFilter<T> implements io.reactivex.functions.Predicate {
    public static final EnabledFilter INSTANCE = new EnabledFilter();

    @Override
    public final boolean test(Object value) {
        Boolean enabled = (Boolean) value;
        if (enabled != null) {
            return enabled.booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
