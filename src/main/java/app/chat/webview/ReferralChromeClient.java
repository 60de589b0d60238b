/*
 * Copies each progress value the referral web view reports into the referral view model's progress
 * property, index 3 of its property references, so bound views follow it.
 */
package app.chat.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obbetra.bora.ui.webview.ReferralWebViewActivity;

public final class ReferralChromeClient extends WebChromeClient {

    public final ReferralWebViewActivity activity;

    public ReferralChromeClient(ReferralWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebPageViewModel2 viewModel = ReferralWebViewActivity.viewModelOf(activity);
        viewModel.progress.setValue(viewModel, WebPageViewModel2.properties[3], newProgress);
    }
}
