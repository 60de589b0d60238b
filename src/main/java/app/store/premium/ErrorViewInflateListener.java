/*
 * Fills the error view when its stub inflates. It binds the view, copies the view model's
 * reloadable flag and error message into the binding, and wires the action button to retry. The
 * retry loads the initial page when no page type has been recorded yet; otherwise it reloads the
 * current web view page.
 */
package app.store.premium;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.obbetra.bora.ui.store.PremiumWebViewActivity;

import app.ui.binding.ActionTextBinding;

public final class ErrorViewInflateListener implements ViewStub.OnInflateListener {
    public final PremiumWebViewActivity activity;
    public final WebView webView;

    public ErrorViewInflateListener(PremiumWebViewActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        ActionTextBinding binding = (ActionTextBinding) DataBindingUtil.bind(inflated);
        // With a null binding nothing is filled and no click listener is set.
        if (binding != null) {
            PremiumWebViewModel viewModel = PremiumWebViewActivity.getPremiumViewModel(activity);
            binding.setChecked((Boolean) viewModel.reloadable.getValue(viewModel, PremiumWebViewModel.delegatedProperties[4]));
            Resources resources = activity.getResources();
            PremiumWebViewModel currentViewModel = PremiumWebViewActivity.getPremiumViewModel(activity);
            // errorMessage holds a string resource id, so it is turned into text here; index 3 of
            // delegatedProperties is errorMessage, and index 4 above is reloadable.
            binding.setText(resources.getString(((Number) currentViewModel.errorMessage.getValue(currentViewModel, PremiumWebViewModel.delegatedProperties[3])).intValue()));
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PremiumWebViewActivity.getPremiumViewModel(activity).pageType == null) {
                        activity.loadInitialPage();
                    } else {
                        webView.reload();
                    }
                }
            });
        }
    }
}
