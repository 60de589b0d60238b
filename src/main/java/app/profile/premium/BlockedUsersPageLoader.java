package app.profile.premium;

import com.galtedor.bora.api.client.model.ListRequest;
import com.galtedor.bora.api.client.service.BlockApi;

import app.api.ApiClient;
import app.data.PagedListLoader;

public final class BlockedUsersPageLoader extends PagedListLoader {
    public BlockedUsersPageLoader() {
        super(null);
    }

    @Override
    public q3.a.v loadPage(Object o) {
        String str = (String) o;
        // Each page request carries only the cursor string from the previous page. The response is
        // mapped into a LoadResult.
        q3.a.v y = ApiClient.INSTANCE.createApi(BlockApi.class).getBlockedUsers(new ListRequest(str, null, 2, null)).y(BlockedUsersPageMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(y, "ApiService.get(BlockApi:…ursor, it.blockedUsers) }");
        return y;
    }
}
