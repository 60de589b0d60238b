/*
 * Declares the premium web page layout: a view stub proxy, an included state binding and a
 * WebView. Subclasses set content and contentState through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.store.premium.PremiumWebViewModel;

public abstract class WebContentBinding extends ViewDataBinding {
    public final androidx.databinding.ViewStubProxy parentState;
    public final TitleLayoutBinding stateHolder;
    public final WebView webView;

    public String content;
    public PremiumWebViewModel contentState;

    public WebContentBinding(Object bindingComponent, View root, int localFieldCount, androidx.databinding.ViewStubProxy parentState, TitleLayoutBinding stateHolder, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.parentState = parentState;
        this.stateHolder = stateHolder;
        // Registering stateHolder routes its rebind requests through this binding.
        setContainedBinding(stateHolder);
        this.webView = webView;
    }

    public abstract void setContent(String content);

    public abstract void setContentState(PremiumWebViewModel contentState);
}
