/*
 * Maps team info to a join check: it asks the team API whether that team can be joined and, once
 * the call completes, emits AVAILABLE.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInfo;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class JoinAvailabilityMapper<T, R> implements Function<TeamInfo, Maybe<TeamViewModel.ApplyOnStatus>> {
    public final TeamViewModel presenter;

    public JoinAvailabilityMapper(TeamViewModel teamViewModel) {
        this.presenter = teamViewModel;
    }

    @Override
    public Maybe<TeamViewModel.ApplyOnStatus> apply(TeamInfo teamInfo) {
        if (teamInfo != null) {
            // Only completion of isJoinAvailable produces AVAILABLE; an error from that call
            // passes through in its place.
            return this.presenter.teamApi.isJoinAvailable(teamInfo.getTeamId()).andThen(Maybe.just(TeamViewModel.ApplyOnStatus.AVAILABLE));
        }
        // A null team info fails the null check and throws.
        Intrinsics.checkNotNullParameter(teamInfo, "it");
        throw null;
    }
}
