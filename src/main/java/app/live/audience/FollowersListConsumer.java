/*
 * Replaces every item of the given FriendSelectAdapter with each list the stream emits, so the
 * adapter shows the latest list instead of appending to it. A null list fails the intrinsic check.
 */
package app.live.audience;

import java.util.List;

import app.list.BaseListAdapter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class FollowersListConsumer<T> implements Consumer {
   public final FriendSelectAdapter adapter;
   
   public FollowersListConsumer(FriendSelectAdapter adapter) {
      this.adapter = adapter;
   }
   
   @Override
   public void accept(Object item) {
      List list = (List)item;
      BaseListAdapter listAdapter = this.adapter;
      Intrinsics.checkExpressionValueIsNotNull(list, "it");
      listAdapter.replaceItems(list);
   }
}
