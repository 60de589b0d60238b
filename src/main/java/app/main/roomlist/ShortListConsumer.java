/*
 * Replaces the following adapter's rooms with each received list and notifies the adapter of the
 * changed range. When the header is at the top of its parent, it then asks the view model for a
 * forced refresh. It follows the same steps as the featured-list consumer, minus its second
 * item-change notification.
 */
package app.main.roomlist;

import android.widget.LinearLayout;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

import app.animation2.ObservableAdapter;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ShortListConsumer implements Consumer<List<LiveRoomInfo>> {
    public final RoomListFragment fragment;

    @Override
    public void accept(List<LiveRoomInfo> liveRooms) {
        FollowingRoomAdapter adapter = fragment.followingAdapter;
        // Sizes are read before clearing, so the range notification covers both the old and the
        // new length.
        int oldSize = adapter.rooms.size();
        int newSize = liveRooms.size();
        adapter.rooms.clear();
        adapter.rooms.addAll(liveRooms);
        ObservableAdapter.notifyRangeChanged(adapter, oldSize, newSize, 0, null, 12, null);
        adapter.notifyChangedAt(50);
        LinearLayout header = RoomListFragment.getBinding(fragment).header;
        if (header.getTop() == 0) {
            // Mask 1 selects the default for force, so this request is forced.
            RoomListViewModel.requestRefresh$default(RoomListFragment.getRoomListViewModelOf(fragment), false, 1);
        }
    }

    public ShortListConsumer(RoomListFragment fragment) {
        this.fragment = fragment;
    }
}
