package app.team.rx;

import app.api.ApiClient;

import com.galtedor.bora.api.client.service.TeamApi;

import app.data.PagedListLoader;

public final class FetchTeamSymbolsSingle extends PagedListLoader {
    public FetchTeamSymbolsSingle() {
        super(null);
    }

    @Override // app.data.PagedListLoader
    public q3.a.v load(Object obj) {
        // The key is ignored. Every load fetches the full symbol list in one call.
        String str = (String) obj;
        q3.a.v y = ApiClient.INSTANCE.createApi(TeamApi.class).getTeamSymbols().y(SymbolListResponseMapper.INSTANCE);
        j2.y.d.i.b(y, "ApiService.get(TeamApi::\u2026alse, null, it.symbols) }");
        return y;
    }
}
