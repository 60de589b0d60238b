/*
 * Click listener that forwards every click to the fragment's onItemClick with a null argument,
 * whatever view was clicked.
 */
package app.main.roomlist;

import android.view.View;

import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

public final class RoomListRetryClickListener implements View.OnClickListener {
    public final RoomListFragment fragment;

    public RoomListRetryClickListener(RoomListFragment roomListFragment) {
        this.fragment = roomListFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onItemClick(null);
    }
}
