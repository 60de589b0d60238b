/*
 * Keeps the referral page's view model in step with the web view. A page start zeroes progress,
 * sets loading and clears the error flag, and a page finish clears loading. Every error path calls
 * showError$default with mask 1, which sets the error flag, the network error message and its
 * reloadable setting. The request-based callbacks do this only for the main frame.
 */
package app.chat.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obbetra.bora.ui.webview.ReferralWebViewActivity;

public final class ReferralWebViewClient extends WebViewClient {

    public final ReferralWebViewActivity activity;

    public ReferralWebViewClient(ReferralWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebPageViewModel2 viewModel = ReferralWebViewActivity.viewModelOf(activity);
        // Clearing the error flag on each start resets the state left by a failed earlier load, so
        // a reload begins without it.
        viewModel.progress.setValue(viewModel, WebPageViewModel2.properties[3], 0);
        viewModel.loading.setValue(viewModel, WebPageViewModel2.properties[2], Boolean.TRUE);
        viewModel.error.setValue(viewModel, WebPageViewModel2.properties[4], Boolean.FALSE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebPageViewModel2 viewModel = ReferralWebViewActivity.viewModelOf(activity);
        viewModel.loading.setValue(viewModel, WebPageViewModel2.properties[2], Boolean.FALSE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // null with mask 1 selects the network error type. The resource-request overload below
        // reports main-frame failures only, like the HTTP errors.
        WebPageViewModel2.showError$default(ReferralWebViewActivity.viewModelOf(activity), null, 1);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The load is cancelled rather than allowed to proceed past the certificate error, and the
        // error is then shown just like a network failure.
        handler.cancel();
        WebPageViewModel2.showError$default(ReferralWebViewActivity.viewModelOf(activity), null, 1);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Failures of embedded resources leave the view model unchanged.
        if (request != null && request.isForMainFrame()) {
            WebPageViewModel2.showError$default(ReferralWebViewActivity.viewModelOf(activity), null, 1);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request != null && request.isForMainFrame()) {
            WebPageViewModel2.showError$default(ReferralWebViewActivity.viewModelOf(activity), null, 1);
        }
    }
}
