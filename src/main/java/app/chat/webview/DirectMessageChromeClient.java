/*
 * Relays each load progress value the web view reports, from 0 to 100, into the direct message
 * page's view model under property index 4, so views bound to progress follow it.
 */
package app.chat.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;

public final class DirectMessageChromeClient extends WebChromeClient {

    public final DirectMessageWebViewActivity activity;

    public DirectMessageChromeClient(DirectMessageWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebPageViewModel viewModel = DirectMessageWebViewActivity.viewModelOf(activity);
        viewModel.progress$delegate.setValue(viewModel, WebPageViewModel.$$delegatedProperties[4], newProgress);
    }
}
