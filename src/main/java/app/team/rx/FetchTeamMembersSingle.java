package app.team.rx;

import app.api.ApiClient;

import com.galtedor.bora.api.client.service.TeamApi;

import app.data.PagedListLoader;

public final class FetchTeamMembersSingle extends PagedListLoader {
    public FetchTeamMembersSingle() {
        super(null);
    }

    @Override // app.data.PagedListLoader
    public q3.a.v load(Object obj) {
        // The key is ignored. Each load fetches the team info and returns all members at once.
        String str = (String) obj;
        q3.a.v y = ApiClient.INSTANCE.createApi(TeamApi.class).getTeamInfo().y(TeamMembersMapper.INSTANCE);
        j2.y.d.i.b(y, "ApiService.get(TeamApi::\u2026alse, null, it.members) }");
        return y;
    }
}
