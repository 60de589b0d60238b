package app.live.room;

import com.galtedor.bora.api.client.model.RouletteInfo;

import app.data.optional.Optional;
import io.reactivex.functions.Predicate;

public final class InactiveFilter<T> implements Predicate<Optional<RouletteInfo>> {
    public static final InactiveFilter INSTANCE = new InactiveFilter();

    public InactiveFilter() {
    }

    @Override
    public boolean test(Optional<RouletteInfo> it) {
        // Passes only empty optionals: the moments the roulette is cleared, which end a spin.
        return !it.isPresent();
    }
}
