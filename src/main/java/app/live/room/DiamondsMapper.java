/*
 * Maps an Optional profile to an Optional holding its diamonds value. An empty input, or a profile
 * whose diamonds are null, yields an empty Optional.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.ProfileResponse;

import app.data.optional.Optional;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DiamondsMapper<T, R> implements Function<Optional, Optional> {
    public static final DiamondsMapper INSTANCE = new DiamondsMapper();

    @Override
    public final Optional apply(Optional optional) {
        Optional optional2;
        Intrinsics.checkParameterIsNotNull(optional, "optional");
        Object value = optional.value;
        if (value != null) {
            // The held value is cast to ProfileResponse, so any other payload type throws
            // ClassCastException.
            optional2 = Optional.Companion.ofNullable(((ProfileResponse) value).getDiamonds());
        } else {
            optional2 = Optional.EMPTY;
        }
        return optional2;
    }
}
