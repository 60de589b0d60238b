/*
 * Predicate that keeps an Optional TeamInfo only when it holds a team whose getTeamPlus() is
 * non-null.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInfo;
import app.data.optional.Optional;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class TeamPlusPresentFilter<T> implements Predicate<Optional<TeamInfo>> {
    public static final TeamPlusPresentFilter INSTANCE = new TeamPlusPresentFilter<>();

    public TeamPlusPresentFilter() {
    }

    @Override
    public boolean test(Optional<TeamInfo> optional) {
        if (optional != null) {
            TeamInfo teamInfo = (TeamInfo) optional.value;
            // Example: an empty Optional, or a team whose teamPlus is null, gives false; a team
            // with a teamPlus gives true.
            return (teamInfo != null ? teamInfo.getTeamPlus() : null) != null;
        }
        Intrinsics.checkNotNullParameter(optional, "it");
        throw null;
    }
}
