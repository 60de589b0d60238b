/*
 * Converts a user search response into a PagedListLoader.LoadResult built from the negated last
 * flag, the cursor and the user list. A response with last = false gives a result whose first
 * field is true, and last = true gives false. A null response is rejected by the Kotlin null
 * check.
 */
package app.ui.search;

import com.galtedor.bora.api.client.model.SimpleUserInfoList;

import app.data.PagedListLoader;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPageMapper<T, R> implements Function<SimpleUserInfoList, PagedListLoader.LoadResult> {
    public static final SearchPageMapper INSTANCE = new SearchPageMapper();

    @Override
    public final PagedListLoader.LoadResult apply(SimpleUserInfoList simpleUserInfoList) {
        if (simpleUserInfoList != null) {
            return new PagedListLoader.LoadResult<>(!simpleUserInfoList.getLast(), simpleUserInfoList.getCursor(), simpleUserInfoList.getUsers());
        }
        Intrinsics.checkNotNullParameter(simpleUserInfoList, "it");
        throw null;
    }
}
