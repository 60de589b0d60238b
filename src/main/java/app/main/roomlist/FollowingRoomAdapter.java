/*
 * Mirrors FeaturedRoomAdapter for the item_room_list_following_item layout and LiveRoomBinding.
 * Adapter positions index the public rooms list one to one. A click on a row passes the room at
 * the holder's current position to the RoomFetchListener, tagged with the Following fetcher type.
 * The owner fills rooms and must notify the adapter after each change.
 */
package app.main.roomlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;

import app.ui.binding.LiveRoomBinding;
import app.animation2.ObservableAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class FollowingRoomAdapter extends ObservableAdapter {
    /**
     * Filled by the owner; getItemCount, binding and clicks all read it directly, with no copy.
     */
    public final ArrayList<LiveRoomInfo> rooms;
    public final RoomFetchListener listener;

    public static final class FollowingRoomViewHolder extends RecyclerView.ViewHolder {
        public final LiveRoomBinding binding;

        public FollowingRoomViewHolder(LiveRoomBinding liveRoomBinding) {
            super(liveRoomBinding.getRoot());
            this.binding = liveRoomBinding;
        }
    }

    public FollowingRoomAdapter(RoomFetchListener roomFetchListener) {
        this.listener = roomFetchListener;
        this.rooms = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.rooms.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            // Inflated unattached, because RecyclerView adds the row to the parent itself.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_room_list_following_item, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026wing_item, parent, false)");
            LiveRoomBinding liveRoomBinding = (LiveRoomBinding) binding;
            final FollowingRoomViewHolder followingRoomViewHolder = new FollowingRoomViewHolder(liveRoomBinding);
            View view = followingRoomViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "vh.itemView");
            FormatUtils.setOnThrottleClickListener(view, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    if (it != null) {
                        Integer adapterPosition = Integer.valueOf(followingRoomViewHolder.getAdapterPosition());
                        // -1 means the holder currently has no adapter position, for example while
                        // it is being removed; the click is then dropped rather than calling
                        // rooms.get(-1).
                        if (adapterPosition.intValue() == -1) {
                            adapterPosition = null;
                        }
                        if (adapterPosition != null) {
                            int intValue = adapterPosition.intValue();
                            RoomFetchListener roomListener = FollowingRoomAdapter.this.listener;
                            Object obj = FollowingRoomAdapter.this.rooms.get(intValue);
                            Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
                            // The Following tag lets a listener shared with FeaturedRoomAdapter
                            // tell which list produced the click.
                            roomListener.onRoomAction((LiveRoomInfo) obj, RoomListFetcher.FetcherType.Following.INSTANCE);
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwJavaNpe("it");
                    throw null;
                }
            });
            return followingRoomViewHolder;
        } else {
            // A null parent throws.
            Intrinsics.throwJavaNpe("parent");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            FollowingRoomViewHolder followingRoomViewHolder = (FollowingRoomViewHolder) viewHolder;
            Object obj = this.rooms.get(position);
            Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
            LiveRoomInfo liveRoomInfo = (LiveRoomInfo) obj;
            LiveRoomBinding liveRoomBinding = followingRoomViewHolder.binding;
            // Binds immediately rather than on the next frame, so a recycled row never shows the
            // previous room.
            liveRoomBinding.setRoomInfo(liveRoomInfo);
            liveRoomBinding.executePendingBindings();
            return;
        }
        // A null holder throws.
        Intrinsics.throwJavaNpe("holder");
        throw null;
    }
}
