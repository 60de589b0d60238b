package app.settings.preferences;

import com.galtedor.bora.api.client.model.StarToDiamondExchangeInfo;

import app.data.optional.Optional;

/**
 * Input is checked non-null first, so ofNullable here always wraps a value.
 */
public final class StarToDiamondInfoMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public static final StarToDiamondInfoMapper INSTANCE = new StarToDiamondInfoMapper();

    @Override // q3.a.d0.j_2
    public final Object apply(Object value) {
        StarToDiamondExchangeInfo starToDiamondExchangeInfo = (StarToDiamondExchangeInfo) value;
        if (starToDiamondExchangeInfo != null) {
            return Optional.Companion.ofNullable(starToDiamondExchangeInfo);
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
