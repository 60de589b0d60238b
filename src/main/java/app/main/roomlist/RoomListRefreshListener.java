/*
 * On a pull-to-refresh gesture, resets the room-list view model of the given fragment, which is
 * looked up on every refresh rather than held here.
 */
package app.main.roomlist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

public final class RoomListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final RoomListFragment fragment;

  public RoomListRefreshListener(RoomListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    RoomListFragment.getRoomListViewModelOf(fragment).reset();
  }
}
