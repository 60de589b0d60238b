/*
 * Binds a web page model to a WebView, a progress bar, an included title binding (errorLayout) and
 * a view stub proxy (toolbar). Setting the model or a tracked model property sets bits in
 * dirtyFlags and requests a rebind. executeBindings takes and clears the bits, reads only the
 * properties they call for and pushes the results. Page info and token load the URL, progress and
 * loading drive the progress bar, the error flag shows the stub or reaches its inflated binding,
 * and page info sets the title. The title binding and, once inflated, the stub's binding run their
 * own bindings last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.ui.fullscreen.GalleryNavIcon;
import app.login.WebPageType;
import app.chat.webview.WebPageViewModel2;

/**
 * Binding for the web page layout. Dirty bits: 0x01 is a change on the included
 * TitleLayoutBinding and 0x02 a new or replaced model. 0x04, 0x08, 0x10, 0x20 and 0x40 mark
 * model fields 179, 276, 204, 143 and 56. 0x80 is a full invalidate. 0x100 to 0x800 are set only
 * on the local copy inside executeBindings.
 */
public class WebPageBinding3 extends WebViewBinding {

    /**
     * Declares one include: layout_title placed inside the view at slot 0 and stored at slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts FIELD_BINDINGS;

    /**
     * error_stub carries no binding tag, so mapBindings finds it by id and places it at slot 3.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    /**
     * Read and written only inside synchronized (this), so setters on other threads and
     * executeBindings do not lose bits.
     */
    public long dirtyFlags;

    static {
        FIELD_BINDINGS = new ViewDataBinding.IncludedLayouts(
                5);
        FIELD_BINDINGS.setIncludes(
                0, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.error_stub, 3);
    }

    public WebPageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Scans root once into a five-slot array, slots 0 to 4, and hands it to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, FIELD_BINDINGS, VIEW_ID_MAP));
    }

    private WebPageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: onFieldChange treats slot 0 as the title binding and slot 1 as the
        // model.
        super(bindingComponent, root, 2

                , new androidx.databinding.ViewStubProxy((ViewStub) bindings[3])

                , (TitleLayoutBinding) bindings[4]

                , (WebView) bindings[1]
        );
        this.dirtyFlags = -1;
        // Lets the stub proxy tie the binding it creates on inflation to this one.
        toolbar.setContainingBinding(this);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);

        this.webView.setTag(null);
        // Stores this binding on the root view under the data binding tag key so the library can
        // find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Besides its own bits, only the title binding is asked.
        return errorLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is in every mask executeBindings tests, so a full invalidate refreshes
                // every value.
                dirtyFlags = 128;
        }

        // The title binding is invalidated too, so its bindings rerun when executeBindingsOn
        // reaches it.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 292 is accepted and cast to WebPageViewModel2; any other id returns
            // false.
            if (292 == variableId) {
                setWebModel((WebPageViewModel2) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorLayoutChange((TitleLayoutBinding) object, fieldId);
            case 1 :
                return onWebModelChange((WebPageViewModel2) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 on the title binding sets 0x01, which the 0xfe test excludes, so no model value is
     * read for it; the title binding is rebound through executeBindingsOn at the end.
     */
    private boolean onErrorLayoutChange(TitleLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Each tracked property has its own bit so executeBindings reads only what changed; any other
     * field id returns false and schedules nothing.
     */
    private boolean onWebModelChange(WebPageViewModel2 WebModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized (this) {
                    dirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized (this) {
                    dirtyFlags |= 8;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized (this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized (this) {
                    dirtyFlags |= 0x20;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized (this) {
                    dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setWebModel(WebPageViewModel2 WebModel) {
        // Registers the model at local slot 1 so its property changes arrive in onFieldChange.
        updateRegistration(1, WebModel);
        this.webModel = WebModel;
        synchronized (this) {
                dirtyFlags |= 2;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits in one locked step; bits 0x100 to 0x800 are then added only
        // to this local copy.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebPageViewModel2 WebModel = this.webModel;
        String WebModelToken;
        WebPageType WebModelPageInfo;
        boolean hasPageInfo;
        int errorVisibility;
        boolean WebModelError;
        int WebModelProgress;
        boolean notLoading;

        // 0xfe is every bit except 0x01; a change only on the title binding skips every model read
        // and takes the defaults in the else branch.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0x8e covers a full invalidate, a new model, field 179 (0x04) or field 276 (0x08);
            // page info and token are read together because both feed the URL load.
            if ((dirtyFlags & 0x8eL) != 0) {

                    if (WebModel != null) {
                        WebModelPageInfo = WebModel.getPageInfo();
                        WebModelToken = (String) WebModel.token.getValue(WebModel, WebPageViewModel2.properties[0]);
                    }
                    else {
                        WebModelPageInfo = null;
                        WebModelToken = null;
                    }


                // 0x86 narrows to page info changes. Present page info sets 0x200, which later
                // selects fetching the title string.
                if ((dirtyFlags & 0x86L) != 0) {
                    hasPageInfo = WebModelPageInfo != null;
                    if(hasPageInfo) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                else {
                    hasPageInfo = false;
                }
            }
            else {
                WebModelPageInfo = null;
                WebModelToken = null;
                hasPageInfo = false;
            }
            // 0xc2 covers a full invalidate, a new model or field 56 (0x40), the error flag.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (WebModel != null) {
                        WebModelError = (Boolean) WebModel.error.getValue(WebModel, WebPageViewModel2.properties[4]);
                    }
                    else {
                        WebModelError = false;
                    }
                if(WebModelError) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                    // Example: error true gives VISIBLE and error false gives GONE; a null model
                    // counts as false.
                    errorVisibility = ((WebModelError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {
                // These defaults are never pushed, since every use below tests the same mask.
                errorVisibility = 0;
                WebModelError = false;
            }
            // 0x92 adds field 204 (0x10); a null model gives progress 0.
            WebModelProgress = (dirtyFlags & 0x92L) != 0 && WebModel != null
                    ? ((Number) WebModel.progress.getValue(WebModel, WebPageViewModel2.properties[3])).intValue()
                    : 0;
            // 0xa2 adds field 143 (0x20); notLoading is true only when the model exists and
            // loading is false, and is then passed to BindingAdapters.setGone for the progress
            // bar.
            notLoading = (dirtyFlags & 0xa2L) != 0
                    ? !(WebModel != null ? ((Boolean) WebModel.loading.getValue(WebModel, WebPageViewModel2.properties[2])).booleanValue() : false)
                    : false;
        }
        else {
            // Only 0x01 or no bit reached here, so nothing is pushed from these values.
            WebModelPageInfo = null;
            WebModelToken = null;
            notLoading = false;
            hasPageInfo = false;
            errorVisibility = 0;
            WebModelProgress = 0;
            WebModelError = false;
        }
        String pageTitle;
        // 0x200 is set only when page info is non-null; the string is resolved from the root
        // view's context using its titleRes.
        if ((dirtyFlags & 0x200L) != 0) {
            int pageInfoMainTitle = WebModelPageInfo != null ? WebModelPageInfo.titleRes : 0;
            pageTitle = getRoot().getContext().getString(pageInfoMainTitle);
        }
        else {
            pageTitle = null;
        }
        // Example: page info present gives its title string, absent gives an empty string; null is
        // never passed, since setTitle runs under the same 0x86 mask.
        String title = (dirtyFlags & 0x86L) != 0 ? hasPageInfo ? pageTitle : "" : null;
        // Before inflation the stub view itself is shown or hidden; after inflation the error flag
        // goes to the inflated binding as variable 58.
        if ((dirtyFlags & 0xc2L) != 0) {
            // Exactly one of the next two branches runs, chosen by toolbar.isInflated().
            if(!this.toolbar.isInflated()) {
            this.toolbar.getViewStub().setVisibility(errorVisibility);
            }
            if (toolbar.isInflated()) {
                this.toolbar.getBinding().setVariable(58, WebModelError);
            }
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.progressBar.setProgress(WebModelProgress);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
                BindingAdapters.setGone(this.progressBar, notLoading);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.errorLayout.setTitle(title);
        }
        // The navigation icon never changes, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {
            this.errorLayout.setNavigationType(GalleryNavIcon.CLOSE);
        }
        if ((dirtyFlags & 0x8eL) != 0) {
                // Reloads when page info or token changes or the model is replaced; with no model
                // both arguments are null.
                BindingAdapters.loadAuthenticatedUrl(this.webView, WebModelPageInfo, WebModelToken);
        }
        // The title binding runs after this binding's own values are set; the stub's binding
        // exists only after inflation, hence the null check.
        executeBindingsOn(errorLayout);
        {
            ViewDataBinding _localVar = this.toolbar.getBinding();
            if (_localVar != null) {
                executeBindingsOn(_localVar);
            }
        }
    }

}
