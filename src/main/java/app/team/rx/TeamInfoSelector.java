/*
 * Function that ignores its profile argument and returns the team info given at construction,
 * turning a stream of profiles into that team.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.TeamInfo;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TeamInfoSelector<T, R> implements Function<ProfileResponse, TeamInfo> {

    public final TeamInfo teamInfo;

    public TeamInfoSelector(TeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    @Override
    public TeamInfo apply(final ProfileResponse it) {
        if (it == null) {
            // A null profile fails the null check and throws instead of returning the team.
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return teamInfo;
    }
}
