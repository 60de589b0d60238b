/*
 * Shows a page indicator for a featured-room ViewPager2 and hides the whole layout when the
 * adapter's room list is empty. The FeaturedRoomAdapter is observed as local field 0, and
 * onChangePagerItem turns its property notifications into dirty bits. executeBindings reads
 * rooms.isEmpty() and rooms.size() only when the bits that affect them are set. Bit 0x1 means the
 * adapter was replaced or sent a catch-all change, 0x2 means the selected page changed, 0x4 and
 * 0x8 stand for property ids 50 and 239, and 0x10 means a full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.main.roomlist.FeaturedRoomAdapter;

public class PagerIndicatorBinding extends PagerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager is found by id into slot 2 and is only exposed as a field; it has no
        // expression.
        sViewsWithIds.put(R.id.pager, 2);
    }
    public PagerIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 3, null, sViewsWithIds));
    }
    private PagerIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] t) {
        super(bindingComponent, v, 1, (TextView) t[1], (ViewPager2) t[2]);
        titleView.setTag(null);
        rootLayout = (ConstraintLayout) t[0];
        rootLayout.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    @Override
    public void setPagerItem(FeaturedRoomAdapter pagerItem) {
        // Registering the adapter as local field 0 makes its notifyChanged calls reach
        // onChangePagerItem.
        updateRegistration(0, pagerItem);
        this.pagerItem = pagerItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int pagerItemRoomsSize = 0;
        boolean pagerItemRoomsIsEmpty = false;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeaturedRoomAdapter pagerItem = this.pagerItem;
        int selectedPage = this.selectedPage;
        boolean pagerItemJavaLangObjectNull = (pagerItem) != (null);
        // Mask 0x1f covers every bit, so the room list is read only when something changed.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Mask 0x15 is 0x1, 0x4 and 0x10: the empty check ignores page changes and
                // property 239.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (pagerItemJavaLangObjectNull) {
                            // read pagerItem.rooms.isEmpty()
                            pagerItemRoomsIsEmpty = pagerItem.rooms.isEmpty();
                        }
                }
                // Mask 0x1b is 0x1, 0x2, 0x8 and 0x10; with a null adapter the size stays 0 and
                // isEmpty stays false, so the layout remains visible.
                if ((dirtyFlags & 0x1bL) != 0) {
                        if (pagerItemJavaLangObjectNull) {
                            // read pagerItem.rooms.size()
                            pagerItemRoomsSize = pagerItem.rooms.size();
                        }
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextView textView = this.titleView;

            // For example, changing selectedPage from 0 to 1 sets only 0x2; 0x2 & 0x1b is nonzero,
            // so the indicator is redrawn, while 0x2 & 0x15 is zero, so visibility is left alone.
            FeaturedRoomAdapter.setPageIndicator(textView, selectedPage, pagerItemRoomsSize, getColorFromResource(textView, R.color.hakuna_yellow01));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The root layout is hidden exactly when the adapter's room list is empty.
            BindingAdapters.setGone(this.rootLayout, pagerItemRoomsIsEmpty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePagerItem((FeaturedRoomAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerItem(FeaturedRoomAdapter pagerItem, int fieldId) {
        // Field id 0 is the catch-all notification and marks the adapter as a whole as changed.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 239) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (4 == variableId) {
                setPagerItem((app.main.roomlist.FeaturedRoomAdapter) variable);
            }
            else if (32 == variableId) {
                // The value must be a non-null Integer, because it is unboxed into the int
                // parameter.
                setSelectedPage((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
