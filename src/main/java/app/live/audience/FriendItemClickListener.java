/*
 * Click handler for a selected-friend row's action button that removes that friend from the
 * adapter and then reports it to the adapter's listener with its former position.
 */
package app.live.audience;

import android.view.View;

import com.galtedor.bora.api.client.model.FriendInfo;

public final class FriendItemClickListener implements View.OnClickListener {

  public final FriendSelectAdapter2.FriendViewHolder holder;
  public final FriendSelectAdapter2 adapter;

  public FriendItemClickListener(FriendSelectAdapter2.FriendViewHolder holder, FriendSelectAdapter2 adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }
  @Override
  public final void onClick(View it) {
    Integer invoke = this.holder.getAdapterPosition();
    // -1 은 어댑터에서 위치를 찾을 수 없는 경우이다.
    Integer it2 = (invoke.intValue() != -1 ? 1 : 0) != 0 ? invoke : null;

    if (it2 != null) {
      int position = it2;
      // The item is read before removeFriend, so the listener gets the friend and the position it
      // held before the list shifted.
      FriendInfo item = adapter.friends.get(position);
      adapter.removeFriend(item);
      adapter.listener.onFriendSelected(item, position);
    }
  }
}
