/*
 * Backs the room list RecyclerView with a SectionList. The first section holds the rooms (view
 * type 1) and the second is a conditional loading row (view type 2). Counts, view types and items
 * are all found by walking the sections in order. Room cards forward clicks and long clicks to
 * RoomClickListener. The loading row's visibility is computed from rooms and loadState each time
 * it is asked for.
 */
package app.main.roomlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.obbetra.bora.R;

import app.data.ResultState;
import app.ui.binding.EmptyBinding;
import app.ui.binding.LiveRoomCardBinding;
import app.animation2.DividerDecoration;
import app.animation2.ObservableAdapter;
import app.mobile.core.ui.list.SectionList;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import shared.helper.android.data.format.common.util.FormatUtils;
import timber.log.Timber;

public final class RoomListAdapter extends ObservableAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives room taps. The boolean from onRoomLongClick becomes the return value of the
     * long-click listener.
     */
    public interface RoomClickListener {

        void onRoomClick(@NonNull LiveRoomInfo room);
        boolean onRoomLongClick(@NonNull LiveRoomInfo room);
    }

    /**
     * Keeps the card binding so that onBindViewHolder can set the room on it.
     */
    public static final class RoomViewHolder extends RecyclerView.ViewHolder {
        public final LiveRoomCardBinding binding;

        public RoomViewHolder(@NonNull LiveRoomCardBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Holder for the loading row, which has no data to bind.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@NonNull EmptyBinding binding) { super(binding.getRoot()); }
    }

    /**
     * Draws dividers between room rows only. Because the check compares against the adapter's last
     * position, the loading row changes the result: with 5 rooms and a visible loading row the
     * count is 6, so the room at position 4 still gets a divider.
     */
    public static final class RoomItemDecoration extends DividerDecoration {
        public RoomItemDecoration(@NonNull Context context) { super(context, 1/*LinearLayout.VERTICAL*/); }

        @Override
        public boolean shouldDrawDivider(@NonNull View view, @NonNull RecyclerView parent) {
            final RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);

            // The loading row never gets a divider.
            if (!(vh instanceof RoomViewHolder)) return false;

            final int position = parent.getChildAdapterPosition(view);

            // Without an adapter the count is 0, and the divider is drawn for any room holder.
            final int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();

            // no divider below the last room
            return !(count > 0 && position == count - 1);
        }
    }

    public final RoomClickListener listener;

    public final SectionList sections;
    public final ArrayList<LiveRoomInfo> rooms;

    /**
     * Starts as Idle. The loading-row condition reads it on every count, so callers assign it
     * directly.
     */
    public ResultState loadState;

    public RoomListAdapter(@NonNull RoomClickListener listener) {
        this.listener = listener;

        this.sections = new SectionList();
        this.rooms = new ArrayList<>();
        this.loadState = ResultState.Idle.INSTANCE;

        // The order of sections fixes the positions: rooms come first and the loading row comes
        // after them. The numbers 1 and 2 are the view types handled in onCreateViewHolder.
        this.sections.entries.add(new SectionList.ListSection<>(1, rooms));
        // the loading row is shown below existing rooms while the state is retryable and not refreshing
        this.sections.entries.add(new SectionList.ConditionalSection(2, new Function0<Boolean>() {

            @Override
            public Boolean invoke() {
                // With no rooms the row stays hidden even when the state is retryable.
                return !rooms.isEmpty() && loadState.retryable && !loadState.equals(ResultState.Refreshing.INSTANCE);
            }
        }));
    }

    @Override
    public int getItemCount() {
        // The total is the sum of the current section sizes, so the loading row counts only while
        // its condition holds.
        int sum = 0;

        for (SectionList.Section section : sections.entries){
            sum += section.size();
        }

        return sum;
    }

    @Override
    public int getItemViewType(int position) {
        // Subtracts each section's size until the position falls inside one. For example, with 3
        // rooms and the loading row shown, position 3 passes the room section (3 < 3 is false),
        // becomes 0 and resolves to the loading section's type 2. A position past the end throws.
        for (SectionList.Section section : sections.entries) {
            final int size = section.size();

            if (position < size) {
                // The cast holds because both sections added in the constructor carry a view type.
                return ((SectionList.TypedSection)section).viewType;
            }

            position -= size;
        }

        throw new IndexOutOfBoundsException();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final RecyclerView.ViewHolder vh;
        // Type 1 inflates a room card and attaches a throttled click listener and a long-click
        // listener once per holder. Type 2 inflates the loading row. Any other type throws.
        switch (viewType) {
            case 1:
                final ViewDataBinding binding2 = DataBindingUtil.inflate(inflater, R.layout.item_room_list, parent, false);

                final LiveRoomCardBinding binding = (LiveRoomCardBinding)binding2;
                final RoomViewHolder vh2 = new RoomViewHolder(binding);

                FormatUtils.setOnThrottleClickListener(vh2.binding.getRoot(), new ItemClickAction(vh2, this));

                vh2.binding.getRoot().setOnLongClickListener(new ItemLongClickAction(vh2, this));

                vh = vh2;

                break;

            case 2:
                ViewDataBinding binding3 = DataBindingUtil.inflate(inflater, R.layout.item_room_list_loading, parent, false);

                vh = new LoadingViewHolder((EmptyBinding)binding3);
                break;
            default:
                throw new IllegalArgumentException("invalid view type");
        }

        Timber.Tree logger = Timber.asTree();
        vh.getClass().getSimpleName();

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Timber.Tree logger = Timber.asTree();
        holder.getClass().getSimpleName();

        // Only room rows bind data, because the loading row shows nothing item-specific.
        if (holder instanceof RoomViewHolder) {
            final LiveRoomInfo liveRoom = (LiveRoomInfo)sections.getItem(position);

            Timber.Tree logger2 = Timber.asTree();
            final RoomViewHolder vh = (RoomViewHolder)holder;

            vh.binding.setLiveRoom(liveRoom);
            // Applies the binding at once so the card shows the new room in this layout pass
            // rather than on a later frame.
            vh.binding.executePendingBindings();
        }
    }
}
