/*
 * PagedListLoader that loads team symbols in one request. fetchPage casts its String key, calls
 * TeamApi.getTeamSymbols and maps the response through SymbolListResponseMapper into a single
 * LoadResult holding the symbol list.
 */
package app.team.rx;

import app.api.ApiClient;

import com.galtedor.bora.api.client.service.TeamApi;

import app.data.PagedListLoader;

public final class FetchTeamSymbolsSingle extends PagedListLoader {
    public FetchTeamSymbolsSingle() {
        super(null);
    }

    @Override // app.data.PagedListLoader
    public io.reactivex.Single fetchPage(Object obj) {
        String str = (String) obj;
        io.reactivex.Single y = ApiClient.createApi(TeamApi.class).getTeamSymbols().map(SymbolListResponseMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(y, "ApiService.get(TeamApi::\u2026alse, null, it.symbols) }");
        return y;
    }
}
