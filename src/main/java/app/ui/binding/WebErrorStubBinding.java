/*
 * Binds a web page screen to a StoreWebViewModel. It loads the page type's URL with a token into
 * the WebView, drives a progress bar, sets the title on the included title binding (inner),
 * toggles an avatar view and controls a view stub linked to the error flag. setItem and observed
 * property changes OR bits into mDirtyFlags, and executeBindings snapshots and clears them. It
 * re-reads only the properties whose bits are set and updates the matching views. invalidateAll
 * and hasPendingBindings also cover inner, and each pass ends by executing inner and the stub's
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.data.BindingAdapters;
import app.store.premium.StoreWebViewModel;
import app.ui.fullscreen.GalleryNavIcon;
import app.login.WebPageType;
import com.obbetra.bora.R;

public class WebErrorStubBinding extends ContentBinding2  {

    /**
     * The root layout in slot 0 includes layout_title, whose binding goes to slot 5. error_stub is
     * a ViewStub in slot 4, so mapBindings fills six slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {5},
            new int[] {com.obbetra.bora.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_stub, 4);
    }
    /**
     * Bits 0x1 to 0x40 come from observed changes and 0x80 comes from invalidateAll. Bits 0x100 to
     * 0x2000 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar mboundView3;

    public WebErrorStubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebErrorStubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: slot 0 carries changes from the included title binding and
        // slot 1 carries changes from the item, as routed in onFieldChange.
        super(bindingComponent, root, 2
            , new ViewStubProxy((ViewStub) bindings[4])
            , (ImageView) bindings[1]
            , (TitleLayoutBinding) bindings[5]
            , (WebView) bindings[2]);
        // Tells the stub proxy which binding owns it, so the binding created when the stub
        // inflates is linked to this one.
        this.titleLabel.setContainingBinding(this);
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.webView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 128;
        }
        // Also invalidates the included title binding, so its next pass refreshes all of its own
        // views and not only the ones this layout sets.
        inner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. Pending work in the included binding also counts as
        // pending for this binding.
        if (inner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (292 == variableId) {
                setItem((StoreWebViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInnerBinding((TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeItem((StoreWebViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported by the included binding sets 0x1. No view mask in executeBindings tests
     * 0x1, so such a pass only reaches executeBindingsOn(inner).
     */
    private boolean onChangeInnerBinding(TitleLayoutBinding InnerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps item changes to bits: field 0 to 0x2, 179 to 0x4, 56 to 0x8, 276 to 0x10, 204 to 0x20
     * and 143 to 0x40. For example, 0x4 falls inside the title, avatar and page-load masks.
     */
    private boolean onChangeItem(StoreWebViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable StoreWebViewModel Item) {
        // Moves slot 1's observation to the new item, so only its changes reach onChangeItem from
        // now on.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreWebViewModel item = this.item;
        boolean avatarVisible = false;
        WebPageType itemPageType;
        boolean itemPageTypeNotNull;
        boolean itemPageTypeNotItemStore;
        boolean itemError;
        int itemErrorVisibility;
        int itemProgress;
        String itemToken;
        boolean itemLoadedNot;

        // Flags above 0x80 are only set during this pass to select the branches below
        if ((dirtyFlags & 0xfeL) != 0) {
            // Mask 0x9e (0x80|0x10|0x8|0x4|0x2) re-reads the page type, which the title, the
            // avatar and the page load all depend on.
            if ((dirtyFlags & 0x9eL) != 0) {
                if (item != null) {
                    // Each property is read through the view model's delegate object, paired with
                    // its own entry in delegatedProperties.
                    itemPageType = (WebPageType) item.pageInfo.getValue(item, StoreWebViewModel.delegatedProperties[1]);
                } else {
                    itemPageType = null;
                }
                // Bit 0x200 marks a non-null page type, the only case where its title resource is
                // looked up below.
                if ((dirtyFlags & 0x86L) != 0) {
                    itemPageTypeNotNull = itemPageType != null;
                    if (itemPageTypeNotNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    itemPageTypeNotNull = false;
                }
                // Bit 0x400 marks the ITEM_STORE page, the case where the avatar depends on the
                // error flag.
                if ((dirtyFlags & 0x8eL) != 0) {
                    itemPageTypeNotItemStore = itemPageType != WebPageType.ITEM_STORE;
                    if (itemPageTypeNotItemStore) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                } else {
                    itemPageTypeNotItemStore = false;
                }
            } else {
                itemPageType = null;
                itemPageTypeNotItemStore = false;
                itemPageTypeNotNull = false;
            }
            // Mask 0x8a (0x80|0x8|0x2) re-reads the error flag, which feeds the stub and the
            // avatar.
            if ((dirtyFlags & 0x8aL) != 0) {
                if (item != null) {
                    itemError = (Boolean) item.error.getValue(item, StoreWebViewModel.delegatedProperties[4]);
                } else {
                    itemError = false;
                }
                if (itemError) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                itemErrorVisibility = itemError ? View.VISIBLE : View.GONE;
            } else {
                itemErrorVisibility = 0;
                itemError = false;
            }
            // Example: if only field 204 changed, dirtyFlags is 0x20. It passes 0xfe, fails 0x9e
            // and 0x8a, and passes 0xa2, so setProgress is the only update among this layout's own
            // views.
            itemProgress = (dirtyFlags & 0xa2L) != 0 && item != null ? ((Number) item.progress.getValue(item, StoreWebViewModel.delegatedProperties[3])).intValue() : 0;
            itemToken = (dirtyFlags & 0x96L) != 0 && item != null ? (String) item.token.getValue(item, StoreWebViewModel.delegatedProperties[0]) : null;
            itemLoadedNot = (dirtyFlags & 0xc2L) != 0
                    ? (item != null ? ((Boolean) item.loading.getValue(item, StoreWebViewModel.delegatedProperties[2])).booleanValue() : false)
                    : false;
        } else {
            itemPageType = null;
            itemToken = null;
            itemErrorVisibility = 0;
            itemPageTypeNotItemStore = false;
            itemError = false;
            itemLoadedNot = false;
            itemProgress = 0;
            itemPageTypeNotNull = false;
        }
        String itemPageTypeTitle;
        if ((dirtyFlags & 0x200L) != 0) {
            // Bit 0x200 is set only for a non-null page type, so titleRes here always comes from
            // the page type and the 0 fallback is not reached.
            int titleRes = itemPageType != null ? itemPageType.titleRes : 0;
            itemPageTypeTitle = this.getRoot().getContext().getString(titleRes);
        } else {
            itemPageTypeTitle = null;
        }
        // On ITEM_STORE the avatar follows the error flag, so the flag is read here even when its
        // own bits (0x8a) were clean. Example: only the page type changed, which sets 0x4.
        if ((dirtyFlags & 0x400L) != 0) {
            if (item != null) {
                itemError = (Boolean) item.error.getValue(item, StoreWebViewModel.delegatedProperties[4]);
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                dirtyFlags |= itemError ? 0x2000L : 0x1000L;
            }
        }
        // A null page type gives an empty title. The title is null only when the 0x86 bits are
        // clean, and then setTitle is skipped.
        String title = (dirtyFlags & 0x86L) != 0 ? (itemPageTypeNotNull ? itemPageTypeTitle : "") : null;
        if ((dirtyFlags & 0x8eL) != 0) {
            // The avatar hides for any page other than ITEM_STORE, a null page type included; on
            // ITEM_STORE it hides only while in error.
            avatarVisible = itemPageTypeNotItemStore ? true : itemError;
        }
        // Before the stub inflates, only its visibility can be set. Once it has inflated, the
        // error flag goes to its binding as variable 58 instead.
        if ((dirtyFlags & 0x8aL) != 0) {
            if (!this.titleLabel.isInflated()) {
                this.titleLabel.getViewStub().setVisibility(itemErrorVisibility);
            }
            if (this.titleLabel.isInflated()) {
                this.titleLabel.getBinding().setVariable(58, itemError);
            }
        }
        if ((dirtyFlags & 0x8eL) != 0) {
            BindingAdapters.setVisible(this.avatar, avatarVisible);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.mboundView3.setProgress(itemProgress);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setVisible(this.mboundView3, itemLoadedNot);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.inner.setTitle(title);
        }
        // The close navigation icon does not depend on the item, so it is set only on a full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.inner.setNavigationType(GalleryNavIcon.CLOSE);
        }
        if ((dirtyFlags & 0x96L) != 0) {
            BindingAdapters.loadAuthenticatedUrl(this.webView, itemPageType, itemToken);
        }
        // Runs pending work in the included title binding, then in the stub's binding if the stub
        // has inflated, so both show the values set above within the same pass.
        executeBindingsOn(this.inner);
        ViewDataBinding errorStubBinding = this.titleLabel.getBinding();
        if (errorStubBinding != null) {
            errorStubBinding.executePendingBindings();
        }
    }
}
