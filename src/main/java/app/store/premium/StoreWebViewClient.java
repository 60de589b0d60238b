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

/**
 * Mirrors the web page's life cycle into PremiumWebViewModel: loading, error and progress state.
 * Main-frame load errors and every SSL error switch the model to its error state. HTTP errors and
 * sub-resource errors only build a message. URLs that DeepLink recognises are handled natively
 * instead of being loaded in the WebView.
 */
public class StoreWebViewClient extends WebViewClient {
   public final PremiumWebViewModel viewModel;

   public StoreWebViewClient(PremiumWebViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      PremiumWebViewModel model = this.viewModel;
      // Only loading is cleared. An error set during the load stays visible.
      model.loading.setValue(model, PremiumWebViewModel.delegatedProperties[0], Boolean.FALSE);
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      PremiumWebViewModel model = this.viewModel;
      // A new page resets the state: loading true, error cleared, progress back to 0. Each
      // setValue passes the KProperty at that property's index in
      // PremiumWebViewModel.delegatedProperties.
      model.loading.setValue(model, PremiumWebViewModel.delegatedProperties[0], Boolean.TRUE);
      model.error.setValue(model, PremiumWebViewModel.delegatedProperties[1], Boolean.FALSE);
      model.progress.setValue(model, PremiumWebViewModel.delegatedProperties[2], 0);
   }

   @Override
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      // Errors for images, scripts and other sub-resources fall through without changing the
      // model.
      super.onReceivedError(view, request, error);
      String message = "onReceivedError : " + error;
      // A main-frame error shows the error state with the default NETWORK type, through mask bit
      // 1.
      if (request != null && request.isForMainFrame()) {
         PremiumWebViewModel.showErrorDefault(this.viewModel, (WebErrorType) null, 1);
      }
   }

   @Override
   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
      super.onReceivedHttpError(view, request, errorResponse);
      // A null response gives "null null null" after the prefix. The page state is never changed
      // here.
      String message = new StringBuilder("onReceivedHttpError : ")
            .append(errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null).append(' ')
            .append(errorResponse != null ? errorResponse.getData() : null).append(' ')
            .append(errorResponse != null ? errorResponse.getResponseHeaders() : null).toString();
   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // The base WebViewClient cancels the load, so the page does not proceed past the certificate
      // error.
      super.onReceivedSslError(view, handler, error);
      String message = "onReceivedSslError : " + error;
      // Applies to every SSL error, whether or not it is for the main frame.
      PremiumWebViewModel.showErrorDefault(this.viewModel, (WebErrorType) null, 1);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Boolean handled = null;
      Context context = view.getContext();
      // Without an Activity context, no intent can be started, so the method returns false and the
      // WebView loads the URL itself.
      Activity activity = (Activity) (!(context instanceof Activity) ? null : context);
      boolean result = false;
      if (activity != null) {
         Uri uri = Uri.parse(url);
         if (uri != null) {
            DeepLink deepLink = DeepLink.fromUri(uri, activity);
            // Any recognised deep link counts as handled, even one that is not an IntentProvider
            // and so launches nothing.
            if (deepLink != null) {
               if (deepLink instanceof DeepLink.IntentProvider) {
                  DeepLink.IntentProvider provider = (DeepLink.IntentProvider) deepLink;
                  // A non-null value is used as the request code, so the result comes back to the
                  // activity. Null starts the intent without expecting a result.
                  Integer requestCode = provider.getFlags();
                  if (requestCode != null) {
                     activity.startActivityForResult(provider.getIntent(), requestCode.intValue());
                  } else {
                     activity.startActivity(provider.getIntent());
                  }
               }
               handled = Boolean.TRUE;
            }
         }
         // handled stays null when no deep link matched, so result stays false.
         if (handled != null) {
            result = handled;
         }
      }
      return result;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // The request-based overload reuses the string version, so both paths apply the same
      // deep-link rules.
      String url = request.getUrl().toString();
      return this.shouldOverrideUrlLoading(view, url);
   }
}
