/*
 * WebViewClient that mirrors page loading into the WebPageState bound to the activity. The loading
 * flag goes true when a page starts and false when it finishes. Both callbacks skip the update
 * while the binding has no view model set.
 */
package app.chat.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obbetra.bora.ui.webview.SimpleWebViewActivity;

public final class WebActivityClient extends WebViewClient {
    public final SimpleWebViewActivity activity;

    public WebActivityClient(SimpleWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebPageState webPageState = activity.binding.mViewModel;
        if (webPageState != null) {
            // Writes through the delegate with the loading property reference, since WebPageState
            // has no loading setter.
            webPageState.loadingDelegate.setValue(webPageState, WebPageState.PROPERTIES[2], Boolean.FALSE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebPageState webPageState = activity.binding.mViewModel;
        if (webPageState != null) {
            webPageState.loadingDelegate.setValue(webPageState, WebPageState.PROPERTIES[2], Boolean.TRUE);
        }
    }
}
