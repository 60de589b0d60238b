/*
 * Applies a new gift map to the grid and restores the view of the current selection. The map's
 * values replace the adapter's list and the selected gift is found by item id. The page and scroll
 * position for that gift are then posted to the RecyclerView as a PageIndicatorUpdater.
 */
package app.gift.progress;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.GiftProductInfo;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class GiftListUpdater implements Consumer<Map> {
    public final GiftListAdapter adapter;
    public final RecyclerView recyclerView;
    public final boolean useOffset;
    public final GiftListDialogFragment fragment;

    @Override
    public void accept(Map map) {
        GiftListAdapter listAdapter = adapter;
        Collection collection = map.values();
        Timber.d("gift list size: %d", collection.size());
        listAdapter.gifts.clear();
        // The new list follows the map's value order. The old gifts are cleared first, so entries
        // from earlier updates do not accumulate.
        listAdapter.gifts.addAll(collection);
        listAdapter.notifyDataSetChanged();

        // Find the index of the currently selected gift, or -1
        GiftListAdapter current = adapter;
        Iterator<GiftProductInfo> iterator = current.gifts.iterator();
        int position = 0;
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            String itemId = iterator.next().getItemId();
            // The selection is read on each step. A null selection compares against a null item
            // id, so a gift whose id is null would match it.
            GiftProductInfo selected = current.viewModel.getSelectedItem();
            if (Objects.equals(itemId, selected != null ? selected.getItemId() : null)) {
                break;
            }
            index++;
        }
        // Pages hold four gifts; scroll to the first or the last slot of the selected page
        int page = Math.max(index, 0) / 4;
        if (index >= 0) {
            int pageStart = page * 4;
            if (!useOffset) {
                position = 3;
            }
            position += pageStart;
        }
        // Posting defers the scroll and the indicator change to a queued task on the UI thread,
        // after this data change has been issued.
        recyclerView.post(new PageIndicatorUpdater(this, position, page));
    }

    public GiftListUpdater(GiftListAdapter adapter, RecyclerView recyclerView, boolean useOffset,
            GiftListDialogFragment fragment) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.useOffset = useOffset;
        this.fragment = fragment;
    }
}
