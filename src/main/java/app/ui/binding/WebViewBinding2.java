/*
 * Abstract binding for a screen with an included title layout and a WebView, bound to a
 * WebPageState view model through setViewModel, which subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chat.webview.WebPageState;

public abstract class WebViewBinding2 extends ViewDataBinding {
    public WebPageState mViewModel;
    @NonNull
    public final TitleLayoutBinding titleLayout;
    @NonNull
    public final android.webkit.WebView webView;

    public WebViewBinding2(Object bindingComponent, View root, int localFieldCount, TitleLayoutBinding titleLayout,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        // Links the included title binding to this one, as SettingsMenuBinding does, so that the
        // title's rebinds go through this binding.
        setContainedBinding(this.titleLayout);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebPageState viewModel);

}
