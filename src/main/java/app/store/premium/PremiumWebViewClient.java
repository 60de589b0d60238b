/*
 * Web view client for the premium screen that keeps the base store client's page handling. After
 * each page finishes, it calls the activity's price-list notification, but only when the view
 * model's page type is PREMIUM.
 */
package app.store.premium;

import android.webkit.WebView;

import com.obbetra.bora.ui.store.PremiumWebViewActivity;

import app.login.WebPageType;

public final class PremiumWebViewClient extends StoreWebViewClient {
    public final PremiumWebViewActivity activity;

    public PremiumWebViewClient(PremiumWebViewModel viewModel, PremiumWebViewActivity activity) {
        super(viewModel);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (viewModel.pageType == WebPageType.PREMIUM) {
            activity.notifyProductPriceInfoListUpdated();
        }
    }
}
