/*
 * Shows a pager of banners with a page indicator text, driven by a BannerAdapter and the current
 * page index. Setting either variable, or a change reported by the observed adapter, raises a bit
 * in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits and
 * updates only the views whose inputs changed. The bits are: 0x1 adapter replaced, 0x2 page, 0x4
 * and 0x8 adapter fields 50 and 239, and 0x10 full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.main.roomlist.BannerAdapter;
import app.main.roomlist.FeaturedRoomAdapter;

public class BannerBinding extends PagerBinding2 {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.banner_list, 2);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] boundedViews) {
        // The 1 is the count of observed objects: only the adapter, in local slot 0, is watched.
        super(bindingComponent, root, 1
                , (TextView) boundedViews[1]
                , (ViewPager2) boundedViews[2]
        );
        this.pageTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) boundedViews[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setSelectedTab((BannerAdapter) variable);
        }
        else if (32 == variableId) {
            setCurrentPage((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedTab(BannerAdapter selectedTab) {
        // Observing the new adapter in slot 0 routes its property changes to onFieldChange.
        // setCurrentPage has no such call, because an int cannot be observed.
        updateRegistration(0, selectedTab);
        this.selectedTab = selectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedTab((BannerAdapter) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means the whole adapter changed and is treated like a new adapter. Any other field
     * id returns false, so no rebind is requested.
     */
    private boolean onChangeSelectedTab(BannerAdapter SelectedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 239) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change made during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedTabBannersIsEmpty = false;
        int selectedTabBannerCount = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x15 covers a new adapter, field 50 or a full invalidation. With no adapter,
            // the result stays false.
            selectedTabBannersIsEmpty = (dirtyFlags & 0x15L) != 0 && selectedTab != null ? selectedTab.banners.isEmpty() : false;
            // Mask 0x1b covers a new adapter, the page, field 239 or a full invalidation. With a
            // null adapter the count stays 0, so the indicator is built from 0 pages.
            if ((dirtyFlags & 0x1bL) != 0 && selectedTab != null) {
                selectedTabBannerCount = selectedTab.getBannerCount();
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // For example, a page change alone sets only 0x2. That passes 0x1b but not 0x15, so
            // only this indicator is redrawn and the root's visibility is left alone.
            FeaturedRoomAdapter.setPageIndicator(this.pageTitle, currentPage, selectedTabBannerCount, ViewDataBinding.getColorFromResource(this.pageTitle, R.color.white));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Receives the isEmpty result exactly as computed above, false when there is no
            // adapter.
            BindingAdapters.setVisible(this.rootLayout, selectedTabBannersIsEmpty);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
