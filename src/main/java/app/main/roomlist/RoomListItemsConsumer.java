/*
 * RxJava consumer that replaces the items of the fragment's TopRankingAdapter with each emitted
 * list and then refreshes that adapter. The list is cleared and refilled in full, so an empty
 * emission empties the ranking. The full notifyDataSetChanged runs before the adapter's own
 * notifyChangedAt call.
 */
package app.main.roomlist;

import com.obbetra.bora.ui.main.roomlist.RoomListFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RoomListItemsConsumer implements Consumer {
    public final RoomListFragment fragment;

    public RoomListItemsConsumer(RoomListFragment roomListFragment) {
        this.fragment = roomListFragment;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        TopRankingAdapter rankingAdapter = this.fragment.rankingAdapter;
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        rankingAdapter.items.clear();
        rankingAdapter.items.addAll(list);
        rankingAdapter.notifyDataSetChanged();
        rankingAdapter.notifyChangedAt(50);
    }
}
