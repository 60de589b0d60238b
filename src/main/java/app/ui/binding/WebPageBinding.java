/*
 * Binds a web page screen: a WebView, a progress bar, an included title bar and a lazily inflated
 * error view stub, all fed by a content string and a PremiumWebViewModel. Setters and observed
 * model changes OR bits into pendingFlagsWeb and request a rebind. executeBindings then swaps the
 * bits out, recomputes only the values whose masks are hit, pushes them into the views and then
 * runs the included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obbetra.bora.R;

import app.store.premium.PremiumWebViewModel;
import app.login.WebPageType;
import app.ui.fullscreen.GalleryNavIcon;
import app.data.BindingAdapters;

public class WebPageBinding extends WebContentBinding {
    public static final ViewDataBinding.IncludedLayouts viewIdStubs;

    static {
        // Five binding slots: slot 0, the root, includes layout_title, whose binding lands in slot
        // 4 and is passed to the parent as the title binding.
        viewIdStubs = new ViewDataBinding.IncludedLayouts(5);
        viewIdStubs.setIncludes(0, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});
    }

    public static final SparseIntArray viewIdMapWeb;

    static {
        viewIdMapWeb = new SparseIntArray();
        // The error stub is found by id into slot 3; slots 1 and 2, the WebView and the progress
        // bar, are located by their binding tags.
        viewIdMapWeb.put(R.id.error_stub, 3);
    }

    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    /**
     * Dirty bits: 0x1 means the title binding changed, 0x2 that contentState was replaced or
     * changed as a whole, 0x4 content, 0x8 to 0x40 single contentState fields, and 0x80 a full
     * refresh; executeBindings adds 0x100 to 0x800 for the branches it picks.
     */
    public long pendingFlagsWeb = -1;

    public WebPageBinding(final DataBindingComponent bindingComponent, final View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, viewIdStubs, viewIdMapWeb));
    }

    private WebPageBinding(final DataBindingComponent bindingComponent, final View rootView, final Object[] views) {
        // Local field count 2: field 0 is the title binding and field 1 is the contentState
        // registered by setContentState, matching the cases in onFieldChange.
        super(bindingComponent, rootView, 2, new ViewStubProxy((ViewStub) views[3]), (TitleLayoutBinding) views[4], (WebView) views[1]);

        this.parentState.setContainingBinding(this);

        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);

        this.progressBar = (ProgressBar) views[2];
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setContent(final String content) {
        this.content = content;
        synchronized (this) {
            pendingFlagsWeb |= 0x4L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }

    @Override
    public void setContentState(final PremiumWebViewModel contentState) {
        // Moves the observer from any previous model to this one as local field 1, so later field
        // changes arrive through onFieldContentStateChange.
        updateRegistration(1, contentState);
        this.contentState = contentState;
        synchronized (this) {
            pendingFlagsWeb |= 0x2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlagsWeb;
            pendingFlagsWeb = 0L;
        }
        final String content = this.content;
        final PremiumWebViewModel contentState = this.contentState;
        final long pageTypeDirty = flags & 0x8eL;
        WebPageType pageType;
        boolean hasPageType;
        boolean isError;
        int errorVisibility;
        int progress;
        boolean notLoading;
        // 0xfe is every input bit except 0x1, so a pass caused only by the title binding keeps all
        // the defaults and just re-runs the included bindings at the end.
        if ((flags & 0xfeL) != 0L) {
            // Example: setContent alone gives flags 0x4. That hits 0x8e, so pageType is read, but
            // misses 0x8a, so hasPageType stays false, 0x200 is never set and the title is not
            // pushed; only the page load below runs.
            if (pageTypeDirty != 0L) {
                if (contentState != null) {
                    pageType = contentState.pageType;
                } else {
                    pageType = null;
                }
                long titleDirty = flags & 0x8aL;
                if (titleDirty != 0L) {
                    hasPageType = pageType != null;
                    if (hasPageType) {
                        flags |= 0x200L;
                    } else {
                        flags |= 0x100L;
                    }
                } else {
                    hasPageType = false;
                }
            } else {
                pageType = null;
                hasPageType = false;
            }
            long errorDirty = flags & 0xc2L;
            if (errorDirty != 0L) {
                if (contentState != null) {
                    // Read through the model's delegated property at index 1 of
                    // delegatedProperties and then unboxed; index 0 is loading and index 2 is
                    // progress, both read below.
                    isError = (Boolean) contentState.error.getValue(contentState, PremiumWebViewModel.delegatedProperties[1]);
                } else {
                    isError = false;
                }
                flags |= isError ? 0x800L : 0x400L;
                // 8 is View.GONE and 0 is View.VISIBLE, so the error stub shows only when isError
                // is true.
                errorVisibility = !isError ? 8 : 0;
            } else {
                isError = false;
                errorVisibility = 0;
            }
            progress = (flags & 0x92L) != 0L && contentState != null
                    ? ((Number) contentState.progress.getValue(contentState, PremiumWebViewModel.delegatedProperties[2])).intValue()
                    : 0;
            // True when the model reports that it is not loading, and also when contentState is
            // null, because a null model counts as not loading.
            notLoading = (flags & 0xa2L) != 0L
                    ? !(contentState != null ? ((Boolean) contentState.loading.getValue(contentState, PremiumWebViewModel.delegatedProperties[0])).booleanValue() : false)
                    : false;
        } else {
            pageType = null;
            hasPageType = false;
            isError = false;
            errorVisibility = 0;
            progress = 0;
            notLoading = false;
        }
        String pageTitle;
        if ((flags & 0x200L) != 0L) {
            int titleRes = pageType != null ? pageType.titleRes : 0;
            pageTitle = getRoot().getContext().getString(titleRes);
        } else {
            pageTitle = null;
        }
        final long titleDirty = flags & 0x8aL;
        // The title is the looked-up string when there is a page type, an empty string when there
        // is none, and null when the title is not dirty, in which case it is not pushed.
        final String title = titleDirty != 0L ? (!hasPageType ? "" : pageTitle) : null;
        if ((flags & 0xc2L) != 0L) {
            // Before inflation only the stub's visibility is set; afterwards the flag goes to its binding.
            if (!this.parentState.isInflated()) {
                this.parentState.getViewStub().setVisibility(errorVisibility);
            }
            if (this.parentState.isInflated()) {
                this.parentState.getBinding().setVariable(58, isError);
            }
        }
        if ((flags & 0x92L) != 0L) {
            progressBar.setProgress(progress);
        }
        if ((flags & 0xa2L) != 0L) {
            BindingAdapters.setGone(progressBar, notLoading);
        }
        if (titleDirty != 0L) {
            stateHolder.setTitle(title);
        }
        if ((flags & 0x80L) != 0L) {
            // Only a full refresh (0x80) sets the navigation icon, because no input bit feeds it.
            stateHolder.setNavigationType(GalleryNavIcon.CLOSE);
        }
        if ((flags & 0x8eL) != 0L) {
            // The page is reloaded whenever the model, the content, field 179 or a full refresh is
            // dirty, with pageType null if the model is null.
            BindingAdapters.loadAuthenticatedUrl(webView, pageType, content);
        }
        executeBindingsOn(stateHolder);
        final ViewDataBinding errorBinding = this.parentState.getBinding();
        if (errorBinding != null) {
            executeBindingsOn(errorBinding);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlagsWeb != 0L) {
                return true;
            }
        }
        if (stateHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlagsWeb = 0x80L;
        }
        stateHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object component, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldStateHolderChange((TitleLayoutBinding) component, fieldId);
            case 1:
                return onFieldContentStateChange((PremiumWebViewModel) component, fieldId);
        }
        return false;
    }

    private boolean onFieldStateHolderChange(final TitleLayoutBinding stateHolder, final int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 is in no mask in executeBindings; it only makes hasPendingBindings true,
                    // and returning true requests a pass.
                    this.pendingFlagsWeb |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFieldContentStateChange(final PremiumWebViewModel contentState, final int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    this.pendingFlagsWeb |= 0x2L;
                }
                return true;
            }
            case 179: {
                synchronized (this) {
                    // Each field id maps to one bit: 179 to 0x8, 204 to 0x10, 143 to 0x20 and 56
                    // to 0x40, which select page type, progress, loading and error in
                    // executeBindings.
                    this.pendingFlagsWeb |= 0x8L;
                }
                return true;
            }
            case 204: {
                synchronized (this) {
                    this.pendingFlagsWeb |= 0x10L;
                }
                return true;
            }
            case 143: {
                synchronized (this) {
                    this.pendingFlagsWeb |= 0x20L;
                }
                return true;
            }
            case 56: {
                synchronized (this) {
                    this.pendingFlagsWeb |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (276 == variableId) {
            setContent((String) variable);
        } else if (292 == variableId) {
            setContentState((PremiumWebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
