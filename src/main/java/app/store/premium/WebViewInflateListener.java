/*
 * When the store screen's error stub inflates, binds the layout as ActionTextBinding and fills it
 * from the activity's StoreWebViewModel2. It uses reloadable as the checked state, the
 * errorMessage resource as the text, and wires an action button that reloads the given WebView.
 */
package app.store.premium;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;

import app.ui.binding.ActionTextBinding;

import com.obbetra.bora.ui.store.StoreWebViewActivity;

public final class WebViewInflateListener implements ViewStub.OnInflateListener {

  public final StoreWebViewActivity activity;
  public final WebView webView;

  public WebViewInflateListener(StoreWebViewActivity activity, WebView webView) {
    this.activity = activity;
    this.webView = webView;
  }

  @Override
  public final void onInflate(ViewStub viewStub, View view) {
    ActionTextBinding actionTextBinding = (ActionTextBinding) androidx.databinding.DataBindingUtil.bind(view);
    // If binding the inflated view yields null, nothing is set up.
    if (actionTextBinding != null) {
      StoreWebViewModel2 viewModel = StoreWebViewActivity.getViewModel(activity);
      // Index 7 of PROPERTIES is reloadable and index 6 is errorMessage.
      actionTextBinding.setChecked((Boolean) viewModel.reloadable.getValue(viewModel, StoreWebViewModel2.PROPERTIES[7]));

      Resources resources = activity.getResources();
      StoreWebViewModel2 storeWebViewModel = StoreWebViewActivity.getViewModel(activity);
      // The message resource id is resolved once, at inflate time, so a later showError with
      // another type does not change this text.
      actionTextBinding.setText(resources.getString(
          ((Number) storeWebViewModel.errorMessage.getValue(storeWebViewModel, StoreWebViewModel2.PROPERTIES[6])).intValue()));
      actionTextBinding.actionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          // Reloading starts a new load, and its onPageStarted callback clears the model's error
          // flag.
          webView.reload();
        }
      });
    }
  }
}
