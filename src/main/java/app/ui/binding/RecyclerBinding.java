/*
 * Holds a RecyclerView for data binding together with a FollowingRoomAdapter variable set through
 * setItems. getList and setFollowingAdapter are accessors over recyclerView and setItems.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.roomlist.FollowingRoomAdapter;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public FollowingRoomAdapter items;

    /**
     * Forwards to ViewDataBinding and keeps only the list view as a field.
     */
    public RecyclerBinding(Object source, View root, int localFieldCount, TextView headerText, RecyclerView recyclerView) {
        super(source, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItems(FollowingRoomAdapter items);

    /** The following list (recycler_view). */
    public RecyclerView getList() {
        return recyclerView;
    }

    /** The following list's adapter, as the room list sets it. */
    public void setFollowingAdapter(FollowingRoomAdapter followingAdapter) {
        // Delegates to the subclass's setItems, so the adapter takes the same path as the items
        // variable.
        setItems(followingAdapter);
    }
}
