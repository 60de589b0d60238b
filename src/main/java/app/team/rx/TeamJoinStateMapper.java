/*
 * Given a team, emits it only if the current user's profile has no team; otherwise the Maybe
 * completes empty. Only the first profile value from the cache is checked.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.TeamInfo;

import app.feature.streams.ProfileCache;
import app.data.optional.Optional;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class TeamJoinStateMapper<T, R> implements Function<TeamInfo, Maybe<TeamInfo>> {

    public static final TeamJoinStateMapper INSTANCE = new TeamJoinStateMapper<>();

    @Override
    public Maybe<TeamInfo> apply(final TeamInfo teamInfo) {
        if (teamInfo == null) {
            Intrinsics.checkNotNullParameter(teamInfo, "teamInfo");
            throw null;
        } else {
            // firstElement takes one profile value and ends, so later profile changes are not seen
            // by this check.
            Maybe<Optional<ProfileResponse>> profile = ProfileCache.INSTANCE.observeProfile(false).firstElement();
            Intrinsics.checkExpressionValueIsNotNull(profile, "ProfileRepository.observ\u2026          .firstElement()");
            // After filterSome yields the profile, NoTeamPredicate drops profiles that already
            // have a team, and TeamInfoSelector swaps the remaining profile for the given team.
            return FormatUtils.filterSome(profile).filter(NoTeamPredicate.INSTANCE).map(new TeamInfoSelector<>(teamInfo));
        }
    }
}
