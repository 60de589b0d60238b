/*
 * Long-click handler for a room card: it resolves the holder's position to a room and lets the
 * RoomClickListener decide whether the long press is consumed.
 */
package app.main.roomlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.LiveRoomInfo;

public final class ItemLongClickAction implements View.OnLongClickListener {
    public final RoomListAdapter.RoomViewHolder viewHolder;
    public final RoomListAdapter adapter;

    @Override
    public final boolean onLongClick(View view) {
        final Integer pos = viewHolder.getAdapterPosition();
        if (!(pos != RecyclerView.NO_POSITION)) {
            // Returning false leaves the long press unconsumed when the holder has no position.
            return false;
        }
        return adapter.listener.onRoomLongClick((LiveRoomInfo) adapter.sections.getItem(pos));
    }

    public ItemLongClickAction(RoomListAdapter.RoomViewHolder viewHolder, RoomListAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

}
