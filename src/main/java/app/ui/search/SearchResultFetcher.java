/*
 * Loads one page of user search results for the current query, picks the search endpoint by
 * fetcher type, and maps the reply through SearchPageMapper. The query field must be set before a
 * fetch. While it is null, fetchPage returns an immediate result holding false, no cursor and an
 * empty list, with no network call.
 */
package app.ui.search;

import com.galtedor.bora.api.client.model.ListSearchRequest;
import com.galtedor.bora.api.client.service.SearchApi;

import app.api.ApiClient;
import app.data.PagedListLoader;

import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultFetcher extends PagedListLoader {
    /**
     * The query is read at fetch time, so changing it affects only later fetches.
     */
    public String query;
    public final FetcherType fetcherType;

    public enum FetcherType {
        DISPLAY_NAME,
        HAKUNA_ID
    }

    public SearchResultFetcher(FetcherType fetcherType2) {
        super(null);
        this.fetcherType = fetcherType2;
    }

    @Override
    public Single fetchPage(Object obj) {
        // The page key is cast to String, so any other key type fails here.
        String cursor = (String) obj;
        String query = this.query;
        if (query != null) {
            ListSearchRequest listSearchRequest = new ListSearchRequest(query, cursor, null);
            SearchApi searchApi = ApiClient.createApi(SearchApi.class);
            // Ordinal 0 is DISPLAY_NAME and ordinal 1 is the other type; a type added to the enum
            // without its own branch ends in NoWhenBranchMatchedException.
            int ordinal = this.fetcherType.ordinal();
            Single response;
            if (ordinal == 0) {
                response = searchApi.searchUserByDisplayName(listSearchRequest);
            } else if (ordinal == 1) {
                response = searchApi.searchUserByHakunaId(listSearchRequest);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            Single result = response.map(SearchPageMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(result, "when (fetcherType) {\n   \u2026rsor, it.users)\n        }");
            return result;
        }
        Single empty = Single.just(new PagedListLoader.LoadResult(false, null, EmptyList.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(empty, "Single.just(PageResult(false, null, emptyList()))");
        return empty;
    }
}
