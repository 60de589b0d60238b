/*
 * Row click listener for the signup follow list that flips the tapped item's checked flag, redraws
 * the row and refreshes the adapter's selection state.
 */
package app.follow;

import android.view.View;

public final class ItemCheckClickListener implements android.view.View.OnClickListener {
    public final FollowRecommendAdapter.BindingViewHolder viewHolder;

    public final FollowUserAdapter adapter;

    @Override
    public final void onClick(View it) {
        Integer position = this.viewHolder.getAdapterPosition();
        // -1 is NO_POSITION, returned while the holder has no adapter position; such clicks do
        // nothing.
        boolean status = -1 != position;
        if (!status) {
            position = null;
        }

        if (position != null) {
            int index = position;
            RecommendedFollowerItem followerItem = (RecommendedFollowerItem)this.adapter.items.get(index);
            // A checked item becomes unchecked and vice versa.
            followerItem.checked = !followerItem.checked;
            adapter.notifyItemChanged(index);
            adapter.refreshSelection();
        }

    }

    public ItemCheckClickListener(FollowRecommendAdapter.BindingViewHolder viewHolder, FollowUserAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }
}
