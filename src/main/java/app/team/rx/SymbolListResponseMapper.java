/*
 * Shared mapper that wraps the symbols of a TeamSymbolInfoListResponse into a
 * PagedListLoader.LoadResult; FetchTeamSymbolsSingle uses it to build its single page.
 */
package app.team.rx;

import app.data.PagedListLoader;

import com.galtedor.bora.api.client.model.TeamSymbolInfoListResponse;

public final class SymbolListResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final SymbolListResponseMapper INSTANCE = new SymbolListResponseMapper<>();

    public SymbolListResponseMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        TeamSymbolInfoListResponse teamSymbolInfoListResponse = (TeamSymbolInfoListResponse) obj;
        if (teamSymbolInfoListResponse != null) {
            // The first two arguments are always false and null, so each result differs only in
            // the symbol list taken from the response.
            return new PagedListLoader.LoadResult<>(false, null, teamSymbolInfoListResponse.getSymbols());
        }
        // A null response makes this check throw.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamSymbolInfoListResponse, "it");
        throw null;
    }
}
