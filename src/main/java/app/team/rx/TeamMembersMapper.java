package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInfo;

import app.data.PagedListLoader;

public final class TeamMembersMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public static final TeamMembersMapper INSTANCE = new TeamMembersMapper<>();

    public TeamMembersMapper() {
    }

    @Override // q3.a.d0.j_2
    public final Object apply(Object obj) {
        TeamInfo teamInfo = (TeamInfo) obj;
        if (teamInfo != null) {
            // All members arrive in one TeamInfo, so the result holds them together with false and
            // null.
            return new PagedListLoader.LoadResult<>(false, null, teamInfo.getMembers());
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
