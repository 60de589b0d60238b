/*
 * Drives the item store activity's view-model state from WebView page events. A page start resets
 * progress, sets loading and clears the error. A page finish clears loading. Load failures switch
 * the model into its error state. URLs that the deep-link parser recognises as intent providers
 * are started as activities instead of being loaded in the WebView.
 */
package app.store.premium;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.deeplink.DeepLink;

import com.obbetra.bora.ui.store.ItemStoreWebViewActivity;

public final class ItemWebViewClient extends WebViewClient {

  public final ItemStoreWebViewActivity activity;

  public ItemWebViewClient(ItemStoreWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    StoreWebViewModel viewModel = ItemStoreWebViewActivity.getViewModel(activity);
    viewModel.loading.setValue(viewModel, StoreWebViewModel.delegatedProperties[2], false);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    StoreWebViewModel viewModel = ItemStoreWebViewActivity.getViewModel(activity);
    // Progress is reset and the previous error flag is cleared on every start, so a reload after a
    // failure begins from a clean state.
    viewModel.progress.setValue(viewModel, StoreWebViewModel.delegatedProperties[3], 0);
    viewModel.loading.setValue(viewModel, StoreWebViewModel.delegatedProperties[2], true);
    viewModel.error.setValue(viewModel, StoreWebViewModel.delegatedProperties[4], false);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // Unlike the request-based overloads below, this callback has no frame check, so any error it
    // reports switches the model to the error state.
    StoreWebViewModel.showError$default(ItemStoreWebViewActivity.getViewModel(activity), null, 1);
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    // Only main-frame failures count. A failed image or script inside an otherwise loaded page
    // leaves the page visible.
    if (request != null && request.isForMainFrame()) {
      StoreWebViewModel.showError$default(ItemStoreWebViewActivity.getViewModel(activity), null, 1);
    }
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    if (request != null && request.isForMainFrame()) {
      StoreWebViewModel.showError$default(ItemStoreWebViewActivity.getViewModel(activity), null, 1);
    }
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // Every SSL error shows the error state, whichever frame it came from.
    StoreWebViewModel.showError$default(ItemStoreWebViewActivity.getViewModel(activity), null, 1);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Uri uri = Uri.parse(url);
    if (uri != null) {
      // Only deep links that provide an intent are intercepted. A non-null getFlags value is used
      // as the request code for startActivityForResult; otherwise the intent is started plainly.
      // Returning true stops the WebView from loading the URL. Any other URL, including a
      // recognised deep link that is not an intent provider, returns false and loads normally.
      DeepLink deepLink = DeepLink.fromUri(uri, activity);
      if (deepLink != null) {
        if (deepLink instanceof DeepLink.IntentProvider) {
          DeepLink.IntentProvider intentProvider = (DeepLink.IntentProvider) deepLink;
          Number flags = intentProvider.getFlags();
          if (flags != null) {
            int requestCode = flags.intValue();
            activity.startActivityForResult(intentProvider.getIntent(), requestCode);
          } else {
            activity.startActivity(intentProvider.getIntent());
          }
          return true;
        }
      }
    }
    return false;
  }
}
