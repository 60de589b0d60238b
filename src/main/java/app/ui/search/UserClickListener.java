/*
 * Click handler for a user row's profile image; it passes the user at the holder's current adapter
 * position to the adapter's onItemClick callback.
 */
package app.ui.search;

import android.view.View;

public final class UserClickListener implements View.OnClickListener {
    public final UserListAdapter.UserViewHolder $holder;
    public final UserListAdapter this$0;

    public UserClickListener(UserListAdapter.UserViewHolder viewHolder, UserListAdapter userListAdapter) {
        this.$holder = viewHolder;
        this.this$0 = userListAdapter;
    }

    @Override
    public final void onClick(View view) {
        Integer adapterPosition = Integer.valueOf(this.$holder.getAdapterPosition());
        // -1 is RecyclerView.NO_POSITION, which appears when the holder is no longer bound to an
        // item; such clicks are dropped instead of indexing the list with -1.
        if (adapterPosition.intValue() == -1) {
            adapterPosition = null;
        }
        Integer position = adapterPosition;
        if (position != null) {
            int intValue = position.intValue();
            this.this$0.onItemClick.invoke(this.this$0.items.get(intValue));
        }
    }
}
