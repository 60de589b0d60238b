/*
 * Base for a store web page binding. The constructor keeps a header text, a ViewStubProxy, the
 * WebView and an included TitleLayoutBinding, and model, title and detail are public variables
 * with setters for the generated subclass.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.login.WebPageType;
import app.store.premium.StoreWebViewModel2;

public abstract class StoreWebViewBindingBase extends ViewDataBinding {

    public final TextView headerText;

    public final ViewStubProxy viewStub;

    public final WebView webView;

    public final TitleLayoutBinding errorState;

    /**
     * By position, browser becomes viewStub, membersContainer becomes the included errorState
     * binding (registered as contained when non-null), and the WebView argument becomes webView.
     */
    public StoreWebViewBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   TextView headerText, ViewStubProxy browser, TitleLayoutBinding membersContainer,
                                   WebView errorState) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.viewStub = browser;
        this.errorState = membersContainer;
        if (membersContainer != null) {
            setContainedBinding(membersContainer);
        }
        this.webView = errorState;
    }

    public WebPageType model;

    public abstract void setModel(WebPageType model);

    public String title;

    public abstract void setTitle(String title);

    public StoreWebViewModel2 detail;

    public abstract void setDetail(StoreWebViewModel2 detail);

}
