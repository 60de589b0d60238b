/*
 * Singleton mapping step used by SettingsViewModel that wraps each enabled-options set in
 * Optional.of before it reaches the cached delegate. A null input ends in a NullPointerException.
 */
package app.settings.preferences;

import java.util.Set;

import app.data.optional.Optional;

public final class EnabledSettingsMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final EnabledSettingsMapper INSTANCE = new EnabledSettingsMapper();

    @Override
    public final Object apply(Object value) {
        Set set = (Set) value;
        if (set != null) {
            return Optional.Companion.of(set);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
