/*
 * Lists featured live rooms in a RecyclerView, with positions mapped one to one onto the public
 * rooms list, which the owner fills and then notifies. Each created row gets a click handler that
 * looks up the room at the holder's current adapter position. It reports that room to the
 * RoomFetchListener, tagged with the Featured fetcher type, which lets a listener shared with
 * FollowingRoomAdapter tell the lists apart. A static helper formats a "current / total" page
 * label.
 */
package app.main.roomlist;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;

import app.ui.binding.LiveRoomInfoBinding;
import app.animation2.ObservableAdapter;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class FeaturedRoomAdapter extends ObservableAdapter {
    /**
     * Caller-owned list; getItemCount, binding and clicks all index it directly, so each edit must
     * be followed by a notify call on this adapter.
     */
    public final ArrayList<LiveRoomInfo> rooms;
    public final RoomFetchListener listener;

    public static final class FeaturedRoomViewHolder extends RecyclerView.ViewHolder {
        public final LiveRoomInfoBinding binding;

        public FeaturedRoomViewHolder(LiveRoomInfoBinding liveRoomInfoBinding) {
            super(liveRoomInfoBinding.getRoot());
            this.binding = liveRoomInfoBinding;
        }
    }

    // shows "current / total" with the current page number in the given color
    @JvmStatic
    public static final void setPageIndicator(TextView textView, int position, int total, int color) {
        // position is zero-based but shown one-based: position 2 with total 10 gives "3 / 10", and
        // the color span covers only the first currentText.length() characters, here just the "3".
        if (textView != null) {
            String totalText = String.valueOf(total);
            String currentText = String.valueOf(position + 1);
            SpannableString spannableString = new SpannableString(currentText + " / " + totalText);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // edge of the number.
            spannableString.setSpan(new ForegroundColorSpan(color), 0, currentText.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            return;
        }
        // A null TextView throws instead of being skipped.
        Intrinsics.throwJavaNpe("v");
        throw null;
    }

    public FeaturedRoomAdapter(RoomFetchListener roomFetchListener) {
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
            // Inflated without attaching to the parent; RecyclerView adds the row itself.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_room_list_featured_item, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026ured_item, parent, false)");
            LiveRoomInfoBinding liveRoomInfoBinding = (LiveRoomInfoBinding) binding;
            final FeaturedRoomViewHolder featuredRoomViewHolder = new FeaturedRoomViewHolder(liveRoomInfoBinding);
            View view = featuredRoomViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "vh.itemView");
            // The handler goes on the whole row, unlike BannerAdapter, which puts it on the image
            // view only.
            FormatUtils.setOnThrottleClickListener(view, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    if (it != null) {
                        Integer adapterPosition = Integer.valueOf(featuredRoomViewHolder.getAdapterPosition());
                        // -1 means the holder has no adapter position right now, and the click is
                        // ignored; any other position indexes rooms directly, with no wrap-around.
                        if (adapterPosition.intValue() == -1) {
                            adapterPosition = null;
                        }
                        if (adapterPosition != null) {
                            int intValue = adapterPosition.intValue();
                            RoomFetchListener roomListener = FeaturedRoomAdapter.this.listener;
                            Object obj = FeaturedRoomAdapter.this.rooms.get(intValue);
                            Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
                            // The Featured tag tells the shared RoomFetchListener which list the
                            // room came from.
                            roomListener.onRoomAction((LiveRoomInfo) obj, RoomListFetcher.FetcherType.Featured.INSTANCE);
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwJavaNpe("it");
                    throw null;
                }
            });
            return featuredRoomViewHolder;
        }
        // A null parent throws rather than returning a holder.
        Intrinsics.throwJavaNpe("parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            FeaturedRoomViewHolder featuredRoomViewHolder = (FeaturedRoomViewHolder) viewHolder;
            Object obj = this.rooms.get(position);
            Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
            LiveRoomInfo liveRoomInfo = (LiveRoomInfo) obj;
            LiveRoomInfoBinding liveRoomInfoBinding = featuredRoomViewHolder.binding;
            // setRoomInfo followed by executePendingBindings pushes the room into the layout at
            // once, before the recycled row is drawn.
            liveRoomInfoBinding.setRoomInfo(liveRoomInfo);
            liveRoomInfoBinding.executePendingBindings();
            return;
        }
        // A null holder throws.
        Intrinsics.throwJavaNpe("holder");
        throw null;
    }
}
