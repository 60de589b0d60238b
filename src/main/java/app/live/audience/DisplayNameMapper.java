/*
 * Shared stateless mapper that turns an optional profile into an optional display name: an empty
 * profile yields Optional.EMPTY, otherwise the name goes through ofNullable.
 */
package app.live.audience;

import app.data.optional.Optional;
import com.galtedor.bora.api.client.model.ProfileResponse;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class DisplayNameMapper<T, R> implements Function<Optional<ProfileResponse>, Optional<String>> {
	public static final DisplayNameMapper INSTANCE = new DisplayNameMapper<>();

	@NotNull
	@Override
	public final Optional<String> apply(@NotNull Optional optional) {
		// The raw value field is read directly, and a null value is the case that selects the
		// EMPTY branch.
		ProfileResponse value = (ProfileResponse) optional.value;

		return value != null ?
            Optional.Companion.ofNullable(value.getDisplayName()) :
            (Optional<String>) Optional.EMPTY;
	}
}
