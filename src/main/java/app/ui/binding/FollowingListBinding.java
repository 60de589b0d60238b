/*
 * Shows a non-scrolling list of followed rooms from a FollowingRoomAdapter and sets the root
 * layout's visibility from whether that adapter's room list is empty. A new adapter, or a change
 * reported on its field 0 or 50, sets dirty bits that executeBindings applies. Bit 0x4 comes only
 * from invalidateAll, and it is the one that sets up the list itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.main.roomlist.FollowingRoomAdapter;

public class FollowingListBinding extends RecyclerBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header, 2);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FollowingListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private FollowingListBinding(DataBindingComponent bindingComponent, View root, Object[] boundedViews) {
        // One observed object: the adapter in local slot 0. The header is found by id into slot 2,
        // while the list and the root are in slots 1 and 0.
        super(bindingComponent, root, 1
                , (TextView) boundedViews[2]
                , (RecyclerView) boundedViews[1]
        );
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) boundedViews[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setItems((FollowingRoomAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(FollowingRoomAdapter items) {
        // Registering the adapter in slot 0 routes its property changes to onChangeItems.
        updateRegistration(0, items);
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((FollowingRoomAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(FollowingRoomAdapter Items, int fieldId) {
        // Field 0 and field 50 each set their own bit, but both lead to the same visibility
        // update, because mask 0x7 covers them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x7 takes a new adapter, field 50 or a full invalidation. With no adapter, the
        // value is false.
        boolean itemsRoomsIsEmpty = (dirtyFlags & 0x7L) != 0 && items != null ? items.rooms.isEmpty() : false;

        // Runs only when invalidateAll has set 0x4, as the constructor does, and never on adapter
        // changes alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.recyclerView.setNestedScrollingEnabled(false);
            BindingAdapters.addSpacingDecoration(this.recyclerView, recyclerView.getResources().getDimension(R.dimen.following_list_padding), this.recyclerView.getResources().getDimension(R.dimen.following_list_spacing));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the isEmpty result as computed above.
            BindingAdapters.setVisible(this.rootLayout, itemsRoomsIsEmpty);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
