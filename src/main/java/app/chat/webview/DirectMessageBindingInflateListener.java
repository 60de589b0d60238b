/*
 * Sets up the error view that a ViewStub inflates inside the direct message web page. On inflation
 * it takes the data binding already attached to the inflated view. It sets the text from the view
 * model's error message resource and the checked state from the reloadable flag. It makes the
 * action button reload the web view held in the page binding.
 */
package app.chat.webview;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;

import app.ui.binding.ActionTextBinding;
import app.ui.binding.WebContentBinding2;

public final class DirectMessageBindingInflateListener implements ViewStub.OnInflateListener {
    public final WebContentBinding2 binding;
    public final DirectMessageWebViewActivity activity;

    public DirectMessageBindingInflateListener(WebContentBinding2 webContentBinding2, DirectMessageWebViewActivity directMessageWebViewActivity) {
        this.binding = webContentBinding2;
        this.activity = directMessageWebViewActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        // getBinding gives null when no binding is attached to the view, and then the error view
        // is left as inflated.
        ActionTextBinding actionTextBinding = (ActionTextBinding) androidx.databinding.DataBindingUtil.getBinding(view);
        if (actionTextBinding != null) {
            Resources resources = this.activity.getResources();
            WebPageViewModel viewModel = DirectMessageWebViewActivity.viewModelOf(this.activity);
            // The stored error message is a string resource id, so it is unboxed through Number
            // and resolved against the activity's resources; index 6 of the property array is this
            // message and index 7 the reloadable flag.
            actionTextBinding.setText(resources.getString(((Number) viewModel.errorMessage$delegate.getValue(viewModel, WebPageViewModel.$$delegatedProperties[6])).intValue()));
            WebPageViewModel currentViewModel = DirectMessageWebViewActivity.viewModelOf(this.activity);
            actionTextBinding.setChecked((Boolean) currentViewModel.reloadable$delegate.getValue(currentViewModel, WebPageViewModel.$$delegatedProperties[7]));
            actionTextBinding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DirectMessageBindingInflateListener.this.binding.webView.reload();
                }
            });
        }
    }
}
