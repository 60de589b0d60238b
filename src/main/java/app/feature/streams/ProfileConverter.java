/*
 * Wraps each ProfileResponse in a present Optional through Optional.Companion.of, so downstream
 * code receives an Optional rather than the bare response.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.ProfileResponse;

import app.data.optional.Optional;

import io.reactivex.functions.Function;

public final class ProfileConverter<T, R> implements Function<T, R> {
    public static final ProfileConverter instance = new ProfileConverter();

    @Override
    public R apply(T obj) {
        ProfileResponse profileResponse = (ProfileResponse) obj;
        return (R) Optional.Companion.of(profileResponse);
    }
}
