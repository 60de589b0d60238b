package app.team.rx;

import app.data.PagedListLoader;

import com.galtedor.bora.api.client.model.TeamSymbolInfoListResponse;

public final class SymbolListResponseMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public static final SymbolListResponseMapper INSTANCE = new SymbolListResponseMapper<>();

    public SymbolListResponseMapper() {
    }

    @Override // q3.a.d0.j_2
    public final Object apply(Object obj) {
        TeamSymbolInfoListResponse teamSymbolInfoListResponse = (TeamSymbolInfoListResponse) obj;
        if (teamSymbolInfoListResponse != null) {
            // The symbols come in one response, so the result is built in a single step with false
            // and a null second argument.
            return new PagedListLoader.LoadResult<>(false, null, teamSymbolInfoListResponse.getSymbols());
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
