/*
 * Copies each progress value the popup page's web view reports into the fragment's popup page
 * state, using property index 1, so views bound to that state follow it.
 */
package app.chat.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obbetra.bora.ui.webview.PopupWebPageDialogFragment;

public final class PopupWebChromeClient extends WebChromeClient {

    public final PopupWebPageDialogFragment fragment;

    public PopupWebChromeClient(PopupWebPageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        PopupWebPageState state = fragment.getPopupWebPageViewModel();
        state.progress.setValue(state, PopupWebPageState.properties[1], newProgress);
    }
}
