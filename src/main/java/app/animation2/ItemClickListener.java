/*
 * Row click handler for BottomSheetListAdapter that passes the holder's adapter position to the
 * adapter's onItemClick.
 */
package app.animation2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final BottomSheetListAdapter.ItemViewHolder viewHolder;
    public final BottomSheetListAdapter adapter;

    public ItemClickListener(BottomSheetListAdapter.ItemViewHolder viewHolder, BottomSheetListAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    public final void onClick(View it) {
        Integer position = viewHolder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, reported while a row is removed or not yet laid out;
        // such clicks are dropped.
        if (!(position != -1)) {
            position = null;
        }
        if (position != null) {
            int it2 = position;
            adapter.onItemClick.invoke(it2);
        }
    }
}
