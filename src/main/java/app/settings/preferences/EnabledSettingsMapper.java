package app.settings.preferences;

import java.util.Set;

import app.data.optional.Optional;

/**
 * Wraps the set in a present Optional; an empty set still yields a present value.
 */
public final class EnabledSettingsMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public static final EnabledSettingsMapper INSTANCE = new EnabledSettingsMapper();

    @Override // q3.a.d0.j_2
    public final Object apply(Object value) {
        Set set = (Set) value;
        if (set != null) {
            return Optional.Companion.of(set);
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
