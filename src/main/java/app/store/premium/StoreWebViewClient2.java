/*
 * Keeps the store WebView's view model in step with page loading. A page start sets loading,
 * clears the error and resets progress. A page finish clears loading and copies the WebView's back
 * and forward history flags. Main-frame load errors, main-frame HTTP errors and any SSL error
 * switch the model to the network error. URL loads are offered to the deep-link parser first: a
 * recognised link is consumed, and if it provides an intent the hosting activity starts it. Null
 * WebView, URL or request arguments are rejected with Kotlin null-check exceptions.
 */
package app.store.premium;

import android.app.Activity;
import android.content.Context;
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class StoreWebViewClient2 extends WebViewClient {

  /**
   * The model that every callback writes to; it must be non-null at construction.
   */
  public final StoreWebViewModel2 viewModel;

  public StoreWebViewClient2(StoreWebViewModel2 viewModel) {
    if (viewModel != null) {
      this.viewModel = viewModel;
    } else {
      Intrinsics.checkNotNullParameter(null, "viewModel");
      throw null;
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    if (view != null) {
      timber.log.Timber.Tree log = timber.log.Timber.asTree();

      StoreWebViewModel2 storeWebViewModel2 = viewModel;
      // PROPERTIES indexes follow the model's declaration order: 0 canGoBack, 1 canGoForward, 2
      // loading, 3 error, 4 progress. Each setValue passes the matching entry.
      KProperty property = StoreWebViewModel2.PROPERTIES[2];
      storeWebViewModel2.loading.setValue(storeWebViewModel2, property, false);
      StoreWebViewModel2 storeWebViewModel = viewModel;
      property = StoreWebViewModel2.PROPERTIES[0];
      // The history flags are refreshed only here, after a page finishes, and not on page start.
      storeWebViewModel.canGoBack.setValue(storeWebViewModel, property, view.canGoBack());
      property = StoreWebViewModel2.PROPERTIES[1];
      storeWebViewModel.canGoForward.setValue(storeWebViewModel, property, view.canGoForward());
    } else {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    if (view != null) {
      timber.log.Timber.Tree log = timber.log.Timber.asTree();
      String message = "onPageStarted " + url + " " + favicon;

      StoreWebViewModel2 storeWebViewModel2 = viewModel;
      KProperty property = StoreWebViewModel2.PROPERTIES[2];
      // Starting a load clears any earlier error and resets progress to 0, so a retry after a
      // failure begins from a clean state.
      storeWebViewModel2.loading.setValue(storeWebViewModel2, property, true);
      storeWebViewModel2 = viewModel;
      property = StoreWebViewModel2.PROPERTIES[3];
      storeWebViewModel2.error.setValue(storeWebViewModel2, property, false);
      storeWebViewModel2 = viewModel;
      property = StoreWebViewModel2.PROPERTIES[4];
      storeWebViewModel2.progress.setValue(storeWebViewModel2, property, 0);
    } else {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    if (view != null) {
      timber.log.Timber.Tree log = timber.log.Timber.asTree();
      String message = "onReceivedError " + request + " " + error;

      // Only failures of the main document show the error; subresource failures, such as a missing
      // image, are ignored.
      if (request != null && request.isForMainFrame()) {
        StoreWebViewModel2.showError$default(viewModel, null, 1);
      }
    } else {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    if (view != null) {
      super.onReceivedHttpError(view, request, errorResponse);

      timber.log.Timber.Tree log = timber.log.Timber.asTree();
      String message = "onReceivedHttpError " + request + ' '
          + (errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null) + ' '
          + (errorResponse != null ? errorResponse.getResponseHeaders() : null);

      // As with load errors, an HTTP error status on a subresource leaves the page as it is, and
      // only the main frame shows the error.
      if (request != null && request.isForMainFrame()) {
        StoreWebViewModel2.showError$default(viewModel, null, 1);

      }
    } else {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    if (view != null) {
      // The base implementation cancels the load, so the page does not continue over the failed
      // connection. Every SSL error then shows the network error, whichever frame it came from.
      super.onReceivedSslError(view, handler, error);
      timber.log.Timber.Tree log = timber.log.Timber.asTree();
      String message = "onReceivedSslError " + handler + " " + error;

      StoreWebViewModel2.showError$default(viewModel, null, 1);
    } else {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    } else if (url == null) {
      Intrinsics.checkNotNullParameter(null, "url");
      throw null;
    } else {
      timber.log.Timber.Tree log = timber.log.Timber.asTree();

      Context context = view.getContext();
      // Deep links need an Activity to start intents. If the WebView's context is not itself an
      // Activity, for example a wrapper around one, every URL loads normally.
      Activity activity = (Activity) (context instanceof Activity ? context : null);
      if (activity != null) {
        boolean handled = false;
        Uri uri = Uri.parse(url);
        if (uri != null) {
          DeepLink deepLink = DeepLink.fromUri(uri, (Context) activity);
          if (deepLink != null) {
            // Any recognised deep link is consumed even when it is not an intent provider: the
            // WebView does not load it, and nothing is started here.
            handled = true;
            if (deepLink instanceof DeepLink.IntentProvider) {
              DeepLink.IntentProvider intentProvider = (DeepLink.IntentProvider) deepLink;
              // getFlags serves as the request code. A non-null value starts the intent for a
              // result under that code; null starts it plainly.
              Integer requestCode = intentProvider.getFlags();
              if (requestCode != null) {
                int i = requestCode.intValue();
                activity.startActivityForResult(intentProvider.getIntent(), i);
              }
              else {
                activity.startActivity(intentProvider.getIntent());
              }
            }
          }
        }
        return handled;
      } else {
        return false;
      }
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    } else if (request == null) {
      Intrinsics.checkNotNullParameter(null, "request");
      throw null;
    } else {
      // The request-based overload delegates to the URL overload, so both WebView callback forms
      // share one routing path.
      String url = request.getUrl().toString();
      Intrinsics.checkExpressionValueIsNotNull(url, "request.url.toString()");
      return shouldOverrideUrlLoading(view, url);
    }
  }
}
