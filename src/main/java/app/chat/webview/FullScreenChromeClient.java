/*
 * Chrome client for the full-screen web page dialog. It copies each page-load progress value into
 * the dialog's view model, where observers are notified of the change.
 */
package app.chat.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenChromeClient extends WebChromeClient {
    public final FullScreenWebPageDialogFragment fragment;

    public FullScreenChromeClient(FullScreenWebPageDialogFragment fullScreenWebPageDialogFragment) {
        this.fragment = fullScreenWebPageDialogFragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (webView != null) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
            FullScreenWebPageViewModel viewModel = FullScreenWebPageDialogFragment.viewModelOf(this.fragment);
            // Index 5 must match the progress entry in FullScreenWebPageViewModel's property
            // array. WebChromeClient reports progress from 0 to 100.
            viewModel.progress$delegate.setValue(viewModel, FullScreenWebPageViewModel.$$delegatedProperties[5], progress);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }
}
