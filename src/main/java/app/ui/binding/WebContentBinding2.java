/*
 * Abstract binding for a web page screen holding a WebView, a ViewStubProxy for a title and an
 * included header layout. It is bound to a WebPageViewModel by a subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.chat.webview.WebPageViewModel;

public abstract class WebContentBinding2 extends ViewDataBinding {
    public final TitleLayoutBinding headerBinding;
    public final ViewStubProxy titleBinding;
    public WebPageViewModel viewModel;
    public final WebView webView;

    public abstract void setViewModel(WebPageViewModel WebPageViewModel);

    public WebContentBinding2(Object bindingComponent, View root, int localFieldCount, ViewStubProxy titleBinding, TitleLayoutBinding headerBinding, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBinding = titleBinding;
        TitleLayoutBinding titleLayoutBinding = headerBinding;
        this.headerBinding = titleLayoutBinding;
        // Only a non-null header is registered as a contained binding.
        if (titleLayoutBinding != null) {
            setContainedBinding(titleLayoutBinding);
        }
        this.webView = webView;
    }
}
