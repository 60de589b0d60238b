/*
 * PagedListLoader that loads team members in one request. fetchPage casts its String key, calls
 * TeamApi.getTeamInfo and maps the resulting TeamInfo through TeamMembersMapper into a single
 * LoadResult holding the member list.
 */
package app.team.rx;

import app.api.ApiClient;

import com.galtedor.bora.api.client.service.TeamApi;

import app.data.PagedListLoader;

public final class FetchTeamMembersSingle extends PagedListLoader {
    public FetchTeamMembersSingle() {
        super(null);
    }

    @Override // app.data.PagedListLoader
    public io.reactivex.Single fetchPage(Object obj) {
        String str = (String) obj;
        io.reactivex.Single y = ApiClient.createApi(TeamApi.class).getTeamInfo().map(TeamMembersMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(y, "ApiService.get(TeamApi::\u2026alse, null, it.members) }");
        return y;
    }
}
