/*
 * Serves as the page source for the follower list. fetchPage takes a cursor and requests either
 * all followers or only those whose display name starts with searchPrefix. It then maps the
 * response into a paged load result through FriendPageMapper.
 */
package app.live.audience;

import com.galtedor.bora.api.client.model.ListPrefixSearchRequest;
import com.galtedor.bora.api.client.model.ListRequest;
import com.galtedor.bora.api.client.service.FriendApi;

import app.api.ApiClient;
import app.data.PagedListLoader;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class FriendListFetcher extends PagedListLoader {
    /**
     * This is read on every fetchPage call, so changing it takes effect from the next page request
     * onward.
     */
    public String searchPrefix;
    
    public FriendListFetcher() {
        super(null);
    }
    
    
    @Override
    public Single fetchPage(Object item) {
        // The cursor is passed unchanged into whichever request type is built below.
        String cursor = (String) item;
        timber.log.Timber.Tree log = timber.log.Timber.asTree();
        String prefix = this.searchPrefix;
        Single stream;
        // an empty prefix lists all followers, otherwise search by display name
        if(prefix != null && prefix.length() != 0) {
            stream = ApiClient.createApi(FriendApi.class).getFollowersDisplayNameStartingWith(new ListPrefixSearchRequest(this.searchPrefix, cursor, null));
        } else {
            stream = ApiClient.createApi(FriendApi.class).getFollowers(new ListRequest(cursor, null));
        }
        
        Single result = stream.map(FriendPageMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "stream.map { PageResult(\u2026 it.cursor, it.friends) }");
        return result;
    }
}
