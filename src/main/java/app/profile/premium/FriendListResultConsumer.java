/*
 * Puts each emitted list of friends into the adapter, replacing all current items instead of
 * appending. Every emission therefore has to carry the whole list to show.
 */
package app.profile.premium;

import app.list.BaseListAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class FriendListResultConsumer<T> implements Consumer<T> {
  public final FriendListAdapter adapter;

  public FriendListResultConsumer(FriendListAdapter friendListAdapter) {
    this.adapter = friendListAdapter;
  }

  @Override
  public void accept(Object obj) {
    List list = (List) obj;
    BaseListAdapter baseListAdapter = this.adapter;
    baseListAdapter.replaceItems(list);
  }
}
