/*
 * Sets the popup page state's loading flag when a page starts and clears it when the page
 * finishes. Each override first lets the base client handle the event.
 */
package app.chat.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obbetra.bora.ui.webview.PopupWebPageDialogFragment;

public final class PopupWebViewClient extends WebViewClient {

    public final PopupWebPageDialogFragment fragment;

    public PopupWebViewClient(PopupWebPageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        PopupWebPageState state = fragment.getPopupWebPageViewModel();
        // Because later navigations also reach this callback, loading turns true again after an
        // earlier page had finished.
        state.loading.setValue(state, PopupWebPageState.properties[0], Boolean.TRUE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        PopupWebPageState state = fragment.getPopupWebPageViewModel();
        state.loading.setValue(state, PopupWebPageState.properties[0], Boolean.FALSE);
    }
}
