/*
 * Turns one FriendList response into a PagedListLoader.LoadResult. The last flag is inverted: a
 * page with last = false and cursor "c2" gives (true, "c2", friends), and the final page gives
 * false.
 */
package app.profile.premium;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.galtedor.bora.api.client.model.FriendList;

import app.data.PagedListLoader;

import io.reactivex.functions.Function;

public final class FriendListPageMapper<T, R> implements Function<FriendList, PagedListLoader.LoadResult<String, FriendInfo>> {
  public static final FriendListPageMapper INSTANCE = new FriendListPageMapper<>();

  @Override
  public PagedListLoader.LoadResult<String, FriendInfo> apply(FriendList it) {
    return new PagedListLoader.LoadResult<>(!it.getLast(), it.getCursor(), it.getFriends());
  }
}
