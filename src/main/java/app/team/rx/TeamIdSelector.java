/*
 * Shared mapper that pulls the team id out of a TeamInfo as a boxed Long;
 * TeamViewModel.observeTeamId applies it after firstOrError.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInfo;

import io.reactivex.functions.Function;

public final class TeamIdSelector<T, R> implements Function<T, R> {
    public static final TeamIdSelector INSTANCE = new TeamIdSelector<>();

    @Override
    public final R apply(T value) {
        TeamInfo info = (TeamInfo) value;
        return (R) (Long) info.getTeamId();
    }
}
