/*
 * Binds a search header to an observable SearchViewModel, controlling the input hint and whether
 * the clear button is visible. setFilter registers the model in listener slot 0 (bit 0x1),
 * onFieldChange maps properties 220, 219 and 221 to bits 0x2, 0x4 and 0x8, and invalidateAll sets
 * 0x10. executeBindings copies and clears the bits under the instance lock. It then refreshes the
 * hint on mask 0x13 and the clear button on mask 0x1D, so a hint-only change (0x2) leaves the
 * button alone.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.data.BindingAdapters;
import app.ui.search.SearchViewModel;
import com.google.android.material.tabs.TabLayout;
import com.obbetra.bora.R;

public class SearchTabsBinding extends ViewPagerTabBinding {

    /**
     * Slots 3 to 5 are located by view id; the constructor clears the tags of the root and the two
     * views it binds.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public SearchTabsBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, (ViewDataBinding.IncludedLayouts) null, SearchTabsBinding.sViewsWithIds));
    }

    private SearchTabsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (ImageView) bindings[3], (ViewPager) bindings[4], (EditText) bindings[1], (ImageButton) bindings[2], (TabLayout) bindings[5]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.searchInput.setTag((Object) null);
        this.clearButton.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is included in every mask in executeBindings, so a full rebind refreshes
            // both the hint and the button.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0 is observed; id 0 means the whole model changed, and any id other than 220,
        // 219 or 221 is ignored.
        if (n != 0) {
            return false;
        }
        final SearchViewModel searchViewModel = (SearchViewModel) o;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else if (n2 == 220) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        } else if (n2 == 219) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
        } else {
            if (n2 != 221) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (292 == n) {
            this.setFilter((SearchViewModel) o);
            return true;
        }
        return false;
    }

    @Override
    public void setFilter(final SearchViewModel filter) {
        // Moves the property listener from any previous model to this one before the field is
        // replaced.
        this.updateRegistration(0, filter);
        this.Filter = filter;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(292);
        super.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchViewModel filter = this.Filter;
        // This is the result whenever the field is not focused.
        final boolean alwaysGone = true;
        boolean clearGone = false;
        String hint;
        boolean notFocused;
        if ((mDirtyFlags & 0x1FL) != 0x0L) {
            // The hint comes from the model's delegated searchHint property; a null model gives a
            // null hint.
            hint = (mDirtyFlags & 0x13L) != 0x0L && filter != null ? (String) filter.searchHint$delegate.getValue(filter, SearchViewModel.$$delegatedProperties[1]) : null;
            final long focusFlags = mDirtyFlags & 0x1DL;
            if (focusFlags != 0x0L) {
                // A null model counts as not focused, which hides the clear button later.
                notFocused = !(filter != null ? ((Boolean) filter.searchFocused$delegate.getValue(filter, SearchViewModel.$$delegatedProperties[2])).booleanValue() : false);
                // 0x40 / 0x20 record whether the query text has to be checked
                if (focusFlags != 0x0L) {
                    if (notFocused) {
                        mDirtyFlags |= 0x40L;
                    } else {
                        mDirtyFlags |= 0x20L;
                    }
                }
            } else {
                notFocused = false;
            }
        } else {
            hint = null;
            notFocused = false;
        }
        boolean empty;
        // The query is read only on the focused path (bit 0x20), because when the field is not
        // focused the query cannot change the result.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            String searchQuery;
            if (filter != null) {
                searchQuery = filter.getSearchQuery();
            } else {
                searchQuery = null;
            }
            if (searchQuery != null) {
                empty = searchQuery.isEmpty();
            } else {
                // A null query counts as not empty, so a focused field with a null query shows the
                // clear button.
                empty = false;
            }
        } else {
            empty = false;
        }
        final long clearFlags = mDirtyFlags & 0x1DL;
        if (clearFlags != 0x0L) {
            // Example: focused with query "ab" gives empty false, so the button shows; focused
            // with "" hides it; not focused hides it without reading the query.
            clearGone = !notFocused ? empty : alwaysGone;
        }
        if ((mDirtyFlags & 0x13L) != 0x0L) {
            this.searchInput.setHint(hint);
        }
        if (clearFlags != 0x0L) {
            BindingAdapters.setGone(this.clearButton, clearGone);
        }
    }
}
