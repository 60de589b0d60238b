/*
 * Singleton mapping step in SettingsViewModel that wraps the fetched exchange info in
 * Optional.ofNullable before it is retried and cached. A null input fails the check below with a
 * NullPointerException and is never wrapped.
 */
package app.settings.preferences;

import com.galtedor.bora.api.client.model.StarToDiamondExchangeInfo;

import app.data.optional.Optional;

public final class StarToDiamondInfoMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final StarToDiamondInfoMapper INSTANCE = new StarToDiamondInfoMapper();

    @Override
    public final Object apply(Object value) {
        StarToDiamondExchangeInfo starToDiamondExchangeInfo = (StarToDiamondExchangeInfo) value;
        if (starToDiamondExchangeInfo != null) {
            return Optional.Companion.ofNullable(starToDiamondExchangeInfo);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
