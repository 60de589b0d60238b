/*
 * Sets up the error view that a ViewStub inflates on the referral web page. Once the view is
 * bound, its text comes from the referral view model's error message resource and its checked
 * state from the reloadable flag. Its action button reloads the web view held in the page binding.
 */
package app.chat.webview;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import com.obbetra.bora.ui.webview.ReferralWebViewActivity;

import app.ui.binding.ActionTextBinding;
import app.ui.binding.WebViewBinding;

public final class ReferralBindingInflateListener implements ViewStub.OnInflateListener {
    public final ReferralWebViewActivity activity;
    public final WebViewBinding binding;

    public ReferralBindingInflateListener(WebViewBinding webViewBinding, ReferralWebViewActivity referralWebViewActivity) {
        this.binding = webViewBinding;
        this.activity = referralWebViewActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        // Setup runs only when bind returns a binding for the inflated view.
        ActionTextBinding actionTextBinding = (ActionTextBinding) androidx.databinding.DataBindingUtil.bind(view);
        if (actionTextBinding != null) {
            Resources resources = this.activity.getResources();
            WebPageViewModel2 viewModel = ReferralWebViewActivity.viewModelOf(this.activity);
            // Index 5 of the properties array is the error message and index 6 the reloadable
            // flag; the message is a string resource id, so it is unboxed through Number and
            // resolved against the activity's resources.
            actionTextBinding.setText(resources.getString(((Number) viewModel.errorMessage.getValue(viewModel, WebPageViewModel2.properties[5])).intValue()));
            WebPageViewModel2 currentViewModel = this.activity.getReferralWebViewModel();
            actionTextBinding.setChecked((Boolean) currentViewModel.reloadable.getValue(currentViewModel, WebPageViewModel2.properties[6]));
            actionTextBinding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ReferralBindingInflateListener.this.binding.webView.reload();
                }
            });
        }
    }
}
