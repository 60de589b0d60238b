/*
 * Keeps the direct message page's view model in step with the web view and sends some links into
 * the app. A page start zeroes progress, sets loading and clears the error flag; a page finish
 * clears loading. Load failures, SSL errors and HTTP errors each call the view model's showError
 * with a null type and 1. The request-based callbacks do this only for the main frame, so failing
 * subresources do not bring up the error state.
 */
package app.chat.webview;

import android.annotation.TargetApi;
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

import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;

import app.deeplink.DeepLink;

public final class DirectMessageWebViewClient extends WebViewClient {

    public final DirectMessageWebViewActivity activity;

    public DirectMessageWebViewClient(DirectMessageWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebPageViewModel viewModel = DirectMessageWebViewActivity.viewModelOf(activity);
        // Progress is zeroed first so a new load does not start from the previous page's value,
        // and the error flag is cleared so a reload after a failure begins without it.
        viewModel.progress$delegate.setValue(viewModel, WebPageViewModel.$$delegatedProperties[4], 0);
        viewModel.loading$delegate.setValue(viewModel, WebPageViewModel.$$delegatedProperties[3], Boolean.TRUE);
        viewModel.error$delegate.setValue(viewModel, WebPageViewModel.$$delegatedProperties[5], Boolean.FALSE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebPageViewModel viewModel = DirectMessageWebViewActivity.viewModelOf(activity);
        viewModel.loading$delegate.setValue(viewModel, WebPageViewModel.$$delegatedProperties[3], Boolean.FALSE);
    }

    // only fragment and chat room deep links are handled inside the app
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Context context = view.getContext();
            DeepLink deepLinkFromUri = DeepLink.fromUri(uri, context);
            // Other deep link kinds and URLs that do not parse to a deep link return false, which
            // lets the web view load them itself.
            if (deepLinkFromUri != null && ((deepLinkFromUri instanceof DeepLink.FragmentDeepLink) || (deepLinkFromUri instanceof DeepLink.ChatRoomDeepLink))) {
                // The deep link is not opened here; it is pushed to the activity's subject, whose
                // subscribers act on it, and returning true stops the web view from loading the
                // URL.
                activity.getDeepLinkSubject().onNext(deepLinkFromUri);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This callback carries no request, so every failure reported through it shows the error
        // state without a main-frame check.
        WebPageViewModel.showError(DirectMessageWebViewActivity.viewModelOf(activity), null, 1);
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only a failure of the main document changes the page state; failures of embedded
        // resources are ignored.
        if (request != null && request.isForMainFrame()) {
            request.getUrl();
            if (error != null) {
                error.getErrorCode();
            }
            if (error != null) {
                error.getDescription();
            }
            WebPageViewModel.showError(DirectMessageWebViewActivity.viewModelOf(activity), null, 1);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel stops the load instead of proceeding past the certificate error, and the page
        // then shows the same error state as a network failure.
        handler.cancel();
        WebPageViewModel.showError(DirectMessageWebViewActivity.viewModelOf(activity), null, 1);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (request != null && request.isForMainFrame()) {
            request.getUrl();
            if (errorResponse != null) {
                errorResponse.getStatusCode();
            }
            WebPageViewModel.showError(DirectMessageWebViewActivity.viewModelOf(activity), null, 1);
        }
    }
}
