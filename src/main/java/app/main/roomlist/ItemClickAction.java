/*
 * Click handler for a room card: it resolves the holder's current adapter position to a room and
 * passes the room to the adapter's RoomClickListener.
 */
package app.main.roomlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.LiveRoomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final RoomListAdapter.RoomViewHolder viewHolder;
    public final RoomListAdapter adapter;

    @Override
    public Unit invoke(View view) {
        Integer it = viewHolder.getAdapterPosition();
        // A holder that has no adapter position, such as one whose item is being removed, ignores
        // the click.
        if (!(it != RecyclerView.NO_POSITION)) {
            it = null;
        }
        if (it != null) {
            final int pos = it;
            // The position is the flat adapter position, which sections.getItem maps across
            // sections. The cast holds because this action is only attached to room holders.
            adapter.listener.onRoomClick((LiveRoomInfo) adapter.sections.getItem(pos));
        }
        return Unit.INSTANCE;
    }

    public ItemClickAction(RoomListAdapter.RoomViewHolder viewHolder, RoomListAdapter adapter) {
        super(1);
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

}
