/*
 * Web view client for the full-screen page dialog. It mirrors the page lifecycle into the view
 * model and routes app-scheme links. A page start clears the error, turns loading on and resets
 * progress to 0, and a finish turns loading off. Main-frame network and HTTP errors, and every SSL
 * error, set the error flag; subresource failures are ignored. Links with the hakuna scheme go to
 * the fragment's handler instead of loading.
 */
package app.chat.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FullScreenWebViewClient extends WebViewClient {
    public final FullScreenWebPageDialogFragment fragment;

    public FullScreenWebViewClient(FullScreenWebPageDialogFragment fullScreenWebPageDialogFragment) {
        this.fragment = fullScreenWebPageDialogFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        FullScreenWebPageViewModel viewModel = FullScreenWebPageDialogFragment.viewModelOf(this.fragment);
        // Loading turns off even after a failed load. An error flag set earlier stays, because
        // only onPageStarted clears it.
        viewModel.loading$delegate.setValue(viewModel, FullScreenWebPageViewModel.$$delegatedProperties[4], Boolean.FALSE);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        String message = "onPageStarted " + url + " " + favicon;
        FullScreenWebPageViewModel viewModel = FullScreenWebPageDialogFragment.viewModelOf(this.fragment);
        // Clearing the error lets a reload after a failure start from a clean state.
        viewModel.setHasError(false);
        viewModel.loading$delegate.setValue(viewModel, FullScreenWebPageViewModel.$$delegatedProperties[4], Boolean.TRUE);
        // Progress resets to 0, so the new page does not show the previous page's final value.
        viewModel.progress$delegate.setValue(viewModel, FullScreenWebPageViewModel.$$delegatedProperties[5], 0);
    }

    /**
     * Like the HTTP error path, only a main-frame failure sets the error flag.
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        if (request != null && request.isForMainFrame()) {
            FullScreenWebPageDialogFragment.viewModelOf(this.fragment).setHasError(true);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        if (webView != null) {
            super.onReceivedHttpError(webView, request, response);
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
            String message = "onReceivedHttpError " + request + ' ' + (response != null ? Integer.valueOf(response.getStatusCode()) : null) + ' ' + (response != null ? response.getResponseHeaders() : null);
            // Subresource HTTP errors, such as a missing image, leave the page marked as fine.
            if (request != null && request.isForMainFrame()) {
                FullScreenWebPageDialogFragment.viewModelOf(this.fragment).setHasError(true);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        if (webView != null) {
            // The base WebViewClient cancels the request on an SSL error, so the page does not
            // load; the flag is set whatever the frame.
            super.onReceivedSslError(webView, handler, error);
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
            String message = "onReceivedSslError " + handler + " " + error;
            FullScreenWebPageDialogFragment.viewModelOf(this.fragment).setHasError(true);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
        boolean handled;
        if (webView != null) {
            boolean isAppScheme = false;
            if (urlString != null) {
                Uri url = Uri.parse(urlString);
                Intrinsics.checkExpressionValueIsNotNull(url, "url");
                // The comparison ignores case and accepts null, so HAKUNA matches and a URI
                // without a scheme does not.
                if (StringsKt.equals("hakuna", url.getScheme(), true)) {
                    isAppScheme = true;
                }
                if (isAppScheme) {
                    timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                    // The parsed Uri goes to the dialog fragment's handler.
                    FullScreenWebPageDialogFragment.handleWebPageUri(this.fragment, url);
                } else {
                    timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                }
                // Returning true stops the WebView from loading app-scheme links itself; false
                // lets every other scheme load in place.
                handled = isAppScheme;
            } else {
                Intrinsics.checkNotNullParameter(null, "urlString");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        return handled;
    }

    @Override
    @TargetApi(24)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        if (webView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (request != null) {
            String url = request.getUrl().toString();
            Intrinsics.checkExpressionValueIsNotNull(url, "request.url.toString()");
            // The request's Uri is turned into a string and passed to the string overload, so both
            // paths apply the same scheme rule.
            return shouldOverrideUrlLoading(webView, url);
        } else {
            Intrinsics.checkNotNullParameter(null, "request");
            throw null;
        }
    }
}
