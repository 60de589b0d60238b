/*
 * Abstract holder for a web page screen. It holds a WebView, a ViewStubProxy toolbar whose view
 * exists only once the stub inflates, and an included TitleLayoutBinding kept as errorLayout,
 * which is attached as a contained binding when present. A subclass supplies setWebModel to fill
 * webModel.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.chat.webview.WebPageViewModel2;

public abstract class WebViewBinding extends ViewDataBinding {
  public WebPageViewModel2 webModel;

  public final ViewStubProxy toolbar;

  public final TitleLayoutBinding errorLayout;

  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy toolbar, TitleLayoutBinding errorLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.errorLayout = errorLayout;
    if (errorLayout != null) {
      setContainedBinding(errorLayout);
    }
    this.webView = webView;
  }

  public abstract void setWebModel(WebPageViewModel2 webModel);
}
