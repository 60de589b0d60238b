/*
 * Connects the NotificationAdapter to the RecyclerView and sets the refresh spinner from the user
 * model's retryable flag. It also shows or hides the title depending on whether the adapter has
 * items, and configures an included title layout. The adapter and the included binding are
 * observed in local slots 1 and 0, so their change callbacks set dirty bits just as the setters
 * do. executeBindings clears the bits under the lock, updates the views whose masks match and then
 * runs the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.notification.NotificationAdapter;
import app.ui.fullscreen.GalleryNavIcon;

public class MyPageLayoutBindingImpl extends MyPageLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included layout_title goes to slot 4 of the five-slot bindings array, which the
        // constructor casts to TitleLayoutBinding. No other view needs an id lookup, so
        // sViewsWithIds is null.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[] {"layout_title"}, new int[] {4}, new int[] {R.layout.layout_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty bits: 0x1 titleLayout, 0x2 pageModel, 0x4 userModel, 0x8 pageModel.items, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public MyPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1 for onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (TitleLayoutBinding) bindings[4]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidating the included binding as well keeps a full pass from leaving the title
        // layout stale.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title layout counts as pending work for this binding too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (251 == variableId) {
            setUserModel((ResultState) variable);
        }
        else if (4 == variableId) {
            setPageModel((NotificationAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageModel(@Nullable NotificationAdapter PageModel) {
        // Moving the slot-1 observer to the new adapter routes that adapter's change reports to
        // onChangePageModel; the previous adapter stops being observed.
        updateRegistration(1, PageModel);
        this.pageModel = PageModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setUserModel(@Nullable ResultState UserModel) {
        // The user model is not registered as observable, so only this setter marks it dirty.
        this.userModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangePageModel((NotificationAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleLayoutBinding TitleLayout, int fieldId) {
        // Only field id 0 from the title layout marks it dirty; any other id is reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageModel(NotificationAdapter PageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultState userModel = this.userModel;
        NotificationAdapter pageModel = this.pageModel;
        boolean userModelRetryable;
        // The retryable flag is read only when the user model changed or on a full pass; a null
        // user model yields false.
        if ((dirtyFlags & 0x14L) != 0 && userModel != null) {
            userModelRetryable = userModel.retryable;
        } else {
            userModelRetryable = false;
        }
        boolean titleViewGone = true;
        long itemsDirtyFlags = dirtyFlags & 0x1eL;
        boolean pageModelHasItems;
        if (itemsDirtyFlags != 0) {
            // A null adapter counts as having items here, so the title stays hidden. An adapter
            // with an empty item list gives false.
            pageModelHasItems = !(pageModel != null ? pageModel.items.isEmpty() : false);
            if (itemsDirtyFlags != 0) {
                if (pageModelHasItems) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            pageModelHasItems = false;
        }
        if ((dirtyFlags & 0x20L) != 0 && userModel != null) {
            userModelRetryable = userModel.retryable;
        }
        long titleViewDirtyFlags = 0x1eL & dirtyFlags;
        if (titleViewDirtyFlags != 0) {
            // Example: an empty list with retryable true keeps the title hidden and shows the
            // refresh spinner. An empty list with retryable false shows the title, and any items
            // keep it hidden.
            if (!pageModelHasItems) {
                titleViewGone = userModelRetryable;
            }
        } else {
            titleViewGone = false;
        }
        if (titleViewDirtyFlags != 0) {
            BindingAdapters.setGone(this.titleView, titleViewGone);
        }
        if ((0x12L & dirtyFlags) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, pageModel);
        }
        if ((0x10L & dirtyFlags) != 0) {
            // One-time setup on a full pass: nested scrolling is turned off, and the included
            // layout gets its title text from resources and a back navigation icon.
            this.recyclerView.setNestedScrollingEnabled(false);
            titleLayout.setTitle(getRoot().getResources().getString(R.string.my_page_item_notifications));
            titleLayout.setNavigationType(GalleryNavIcon.BACK);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            refreshLayout.setRefreshing(userModelRetryable);
        }
        // Runs the included binding last, so the title and navigation type set above take effect
        // in this same pass.
        executeBindingsOn(titleLayout);
    }
}
