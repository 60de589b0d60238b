/*
 * Binds a full-screen web page to a FullScreenWebPageViewModel. A status TextView shows a title
 * from a string resource. The WebView loads a URL with a token through
 * BindingAdapters.setAuthCookiesAndLoad. A progress bar shows the progress, and a content layout's
 * visibility follows the error flag. setViewModel and observed property changes OR bits into
 * mDirtyFlags, and executeBindings snapshots and clears them. It reads only the properties whose
 * bits are set and updates the matching views. Bits 0x1 to 0x40 come from the view model and 0x80
 * from invalidateAll, so 0x80 is in every mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.chat.webview.FullScreenWebPageViewModel;
import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WebReloadBinding extends WebPageBinding4 {

    /**
     * Maps the layout ids of views with no bindings to their mapBindings slots. Slots 0 to 4 hold
     * the views that are located by their layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(com.obbetra.bora.R.id.close, 6);
        sViewsWithIds.put(com.obbetra.bora.R.id.error_message, 7);
        sViewsWithIds.put(com.obbetra.bora.R.id.reload, 8);
    }
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x80, the bit that makes the first
     * pass fill every view.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar mboundView2;

    public WebReloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WebReloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (Button) bindings[8]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (WebView) bindings[2]);
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[3];
        this.mboundView2.setTag(null);
        this.statusText.setTag(null);
        this.detailWebView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 292 is accepted. Any other id returns false and changes nothing.
            if (292 == variableId) {
                setViewModel((FullScreenWebPageViewModel) variable);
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
                return onChangeViewModel((FullScreenWebPageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps observed changes to bits: field 0 to 0x1, 271 to 0x2, 276 to 0x4, 280 to 0x8, 204 to
     * 0x10, 143 to 0x20 and 91 to 0x40. Any other field returns false.
     */
    private boolean onChangeViewModel(FullScreenWebPageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 271) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 280) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FullScreenWebPageViewModel ViewModel) {
        // Moves slot 0's observation to the new view model, so changes from a previous one no
        // longer arrive.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes made during this pass set new
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FullScreenWebPageViewModel viewModel = this.viewModel;
        String viewModelToken = null;
        boolean errorLayoutVisible = false;
        String viewModelTitle;
        String viewModelUrl;
        int viewModelProgress;
        boolean progressVisible;

        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0x83 is 0x80|0x2|0x1. safeUnbox turns a missing Integer into 0, and a 0
            // resource gives a null title instead of calling getString(0).
            if ((dirtyFlags & 0x83L) != 0) {
                int titleRes = ViewDataBinding.safeUnbox(viewModel != null ? (Integer) viewModel.titleRes$delegate.getValue(viewModel, FullScreenWebPageViewModel.$$delegatedProperties[1]) : null);
                viewModelTitle = titleRes != 0 ? this.getRoot().getContext().getString(titleRes) : null;
            } else {
                viewModelTitle = null;
            }
            boolean viewModelSucceededNot;
            // Mask 0xc1 is 0x80|0x40|0x1, so field 91 or a new view model re-reads the error flag.
            if ((dirtyFlags & 0xc1L) != 0) {
                // The error layout hides unless loading has failed, including when there
                // is no view model.
                viewModelSucceededNot = !(viewModel != null ? ((Boolean) viewModel.hasError$delegate.getValue(viewModel, FullScreenWebPageViewModel.$$delegatedProperties[3])).booleanValue() : false);
            } else {
                viewModelSucceededNot = false;
            }
            // Mask 0x8d is 0x80|0x8|0x4|0x1. Token and URL are read together, so a change to
            // either field 276 or field 280 reloads the page with both current values. With no
            // view model, both stay null.
            if ((dirtyFlags & 0x8dL) != 0 && viewModel != null) {
                viewModelToken = (String) viewModel.token$delegate.getValue(viewModel, FullScreenWebPageViewModel.$$delegatedProperties[2]);
                viewModelUrl = (String) viewModel.url$delegate.getValue(viewModel, FullScreenWebPageViewModel.$$delegatedProperties[0]);
            } else {
                viewModelUrl = null;
            }
            // Mask 0x91 is 0x80|0x10|0x1. The progress is 0 when there is no view model.
            viewModelProgress = (dirtyFlags & 0x91L) != 0 && viewModel != null ? ((Number) viewModel.progress$delegate.getValue(viewModel, FullScreenWebPageViewModel.$$delegatedProperties[5])).intValue() : 0;
            if ((dirtyFlags & 0xa1L) != 0) {
                boolean viewModelLoaded = false;
                if (viewModel != null) {
                    viewModelLoaded = (Boolean) viewModel.loading$delegate.getValue(viewModel, FullScreenWebPageViewModel.$$delegatedProperties[4]);
                }
                // The progress bar shows only while loading; a null view model counts as not
                // loading.
                progressVisible = !viewModelLoaded;
            } else {
                progressVisible = false;
            }
            // Outside this block errorLayoutVisible keeps its false default, and no view reads it
            // there, because 0xc1 lies inside 0xff.
            errorLayoutVisible = viewModelSucceededNot;
        } else {
            viewModelTitle = null;
            viewModelUrl = null;
            progressVisible = false;
            viewModelProgress = 0;
        }
        // Example: if only field 91 changes, dirtyFlags is 0x40. Mask 0xc1 matches, so only the
        // content layout is updated. Masks 0x91, 0xa1, 0x83 and 0x8d do not match, so the other
        // views keep their state.
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setVisible(this.contentLayout, errorLayoutVisible);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.mboundView2.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingAdapters.setVisible(this.mboundView2, progressVisible);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelTitle);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            BindingAdapters.setAuthCookiesAndLoad(this.detailWebView, viewModelUrl, viewModelToken);
        }
    }
}
