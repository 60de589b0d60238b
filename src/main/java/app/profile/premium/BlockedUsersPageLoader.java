/*
 * Cursor-paged loader for the blocked-user list. fetchPage sends the given cursor in a ListRequest
 * to the block API, and BlockedUsersPageMapper turns the reply into a LoadResult.
 */
package app.profile.premium;

import com.galtedor.bora.api.client.model.ListRequest;
import com.galtedor.bora.api.client.service.BlockApi;

import app.api.ApiClient;
import app.data.PagedListLoader;

public final class BlockedUsersPageLoader extends PagedListLoader<String, com.galtedor.bora.api.client.model.SimpleUserInfo> {
    public BlockedUsersPageLoader() {
        // A null argument is passed to the PagedListLoader constructor.
        super(null);
    }

    @Override
    public io.reactivex.Single<PagedListLoader.LoadResult<String, com.galtedor.bora.api.client.model.SimpleUserInfo>> fetchPage(String str) {
        // Only the cursor is set on the request; its second argument is left null.
        io.reactivex.Single y = ApiClient.createApi(BlockApi.class).getBlockedUsers(new ListRequest(str, null)).map(BlockedUsersPageMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(y, "ApiService.get(BlockApi:…ursor, it.blockedUsers) }");
        return y;
    }
}
