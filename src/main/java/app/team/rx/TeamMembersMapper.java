/*
 * Shared mapper that wraps the members of a TeamInfo into a PagedListLoader.LoadResult with false
 * and null as its first arguments; FetchTeamMembersSingle uses it.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInfo;

import app.data.PagedListLoader;

public final class TeamMembersMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final TeamMembersMapper INSTANCE = new TeamMembersMapper<>();

    public TeamMembersMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        TeamInfo teamInfo = (TeamInfo) obj;
        if (teamInfo != null) {
            return new PagedListLoader.LoadResult<>(false, null, teamInfo.getMembers());
        }
        // A null TeamInfo makes this check throw.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamInfo, "it");
        throw null;
    }
}
