/*
 * Loads pages of the user's followers or followings for a paged list, keyed by a string cursor.
 */
package app.profile.premium;

import app.api.ApiClient;
import app.data.PagedListLoader;

import com.galtedor.bora.api.client.model.ListRequest;
import com.galtedor.bora.api.client.service.FriendApi;

public final class FriendPageSource extends PagedListLoader<String, com.galtedor.bora.api.client.model.FriendInfo> {
  public final FriendListType listType;

  public FriendPageSource(FriendListType friendListType) {
    super(null);
    this.listType = friendListType;
  }

  @Override
  public io.reactivex.Single<PagedListLoader.LoadResult<String, com.galtedor.bora.api.client.model.FriendInfo>> fetchPage(String cursor) {
    // The cursor passed in goes into the request, and the request's second field is left null.
    ListRequest param = new ListRequest(cursor, null);
    io.reactivex.Single<com.galtedor.bora.api.client.model.FriendList> stream;
    // Only FOLLOWING calls the following endpoint; every other type, here FOLLOWER, calls the
    // followers endpoint. A new FriendApi is created from ApiClient on each fetch.
    if (this.listType == FriendListType.FOLLOWING) {
      stream = ApiClient.createApi(FriendApi.class).getFollowing(param);
    } else {
      stream = ApiClient.createApi(FriendApi.class).getFollowers(param);
    }
    // FriendListPageMapper turns each response into a LoadResult.
    return stream.map(FriendListPageMapper.INSTANCE);
  }
}
