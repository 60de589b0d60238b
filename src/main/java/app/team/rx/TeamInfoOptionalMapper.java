/*
 * Wraps each TeamInfo with Optional.Companion.of, matching the Optional<TeamInfo> items carried by
 * TeamViewModel's team info subject.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInfo;

import app.data.optional.Optional;
import io.reactivex.functions.Function;

public final class TeamInfoOptionalMapper<T, R> implements Function<T, R> {
    public static final TeamInfoOptionalMapper INSTANCE = new TeamInfoOptionalMapper<>();

    @Override
    public final R apply(T value) {
        TeamInfo info = (TeamInfo) value;
        return (R) Optional.Companion.of(info);
    }
}
