/*
 * Click listener for a row in the blocked-user list, where owner is the row's view holder and
 * adapter is its BlockedUserAdapter. On click it reads the holder's current adapter position,
 * looks up that item and passes it to the adapter's listener. Kind 0 sends it as a remove request
 * and kind 1 as an item click.
 */
package unnamed;

import android.view.View;

import com.galtedor.bora.api.client.model.SimpleUserInfo;

import app.profile.premium.BlockedUserAdapter;

public final class UserItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Integer adapterPosition2 = ((BlockedUserAdapter.BlockedUserViewHolder) this.owner).getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, meaning the holder has no position at this
                // moment, so the click is dropped.
                if (!(adapterPosition2.intValue() != -1)) {
                    adapterPosition2 = null;
                }
                if (adapterPosition2 != null) {
                    // The position is read at click time, not at bind time, so a row moved since
                    // binding still maps to its current item; position 2, for example, gives
                    // items.get(2).
                    int position2 = adapterPosition2.intValue();
                    Object obj2 = ((BlockedUserAdapter) this.adapter).items.get(position2);
                    SimpleUserInfo item = (SimpleUserInfo) obj2;
                    ((BlockedUserAdapter) this.adapter).listener.onRemoveClick(item);
                    return;
                }
                return;
            case 1:
                Integer adapterPosition = ((BlockedUserAdapter.BlockedUserViewHolder) this.owner).getAdapterPosition();
                if (!(adapterPosition.intValue() != -1)) {
                    adapterPosition = null;
                }
                if (adapterPosition != null) {
                    int position = adapterPosition.intValue();
                    BlockedUserAdapter blockedUserAdapter = (BlockedUserAdapter) this.adapter;
                    BlockedUserAdapter.BlockedUserListener blockedUserListener = blockedUserAdapter.listener;
                    Object obj = blockedUserAdapter.items.get(position);
                    blockedUserListener.onItemClick((SimpleUserInfo) obj);
                    return;
                }
                return;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }

    public UserItemClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.adapter = obj2;
    }
}
