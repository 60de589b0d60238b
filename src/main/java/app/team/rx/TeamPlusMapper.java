/*
 * Pulls the TeamPlusInfo out of an Optional TeamInfo by calling get() and then getTeamPlus();
 * INSTANCE holds no state.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInfo;
import com.galtedor.bora.api.client.model.TeamPlusInfo;
import app.data.optional.Optional;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TeamPlusMapper<T, R> implements Function<Optional<TeamInfo>, TeamPlusInfo> {
    public static final TeamPlusMapper INSTANCE = new TeamPlusMapper<>();

    public TeamPlusMapper() {
    }

    @Override
    public TeamPlusInfo apply(Optional<TeamInfo> optional) {
        if (optional != null) {
            // get() is called without a presence check, so inputs should first pass a filter such
            // as TeamPlusPresentFilter.
            return ((TeamInfo) optional.get()).getTeamPlus();
        }
        Intrinsics.checkNotNullParameter(optional, "it");
        throw null;
    }
}
