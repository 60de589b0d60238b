/*
 * When the error view stub inflates, binds its layout as ActionTextBinding and fills it from the
 * item store view model held by the activity binding. It sets the error message text from a string
 * resource, uses the reloadable flag as the checked state, and wires a button that reloads the
 * WebView.
 */
package app.store.premium;

import android.view.View;
import android.view.ViewStub;

import app.ui.binding.ActionTextBinding;
import app.ui.binding.ContentBinding2;

import com.obbetra.bora.ui.store.ItemStoreWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemWebViewInflateListener implements ViewStub.OnInflateListener {

  public final ContentBinding2 binding;
  public final ItemStoreWebViewActivity activity;

  public ItemWebViewInflateListener(ContentBinding2 binding, ItemStoreWebViewActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void onInflate(ViewStub viewStub, View view) {
    ActionTextBinding actionTextBinding = (ActionTextBinding) androidx.databinding.DataBindingUtil.bind(view);
    // If binding the inflated view yields null, no text, state or click listener is set up.
    if (actionTextBinding != null) {
      ContentBinding2 activityBinding = this.binding;
      if (activityBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      StoreWebViewModel item = activityBinding.item;
      // The activity binding must already carry its view model when the stub inflates; a null item
      // throws IllegalArgumentException.
      if (item == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
      }

      // errorMessage holds a string resource id, which is resolved here against the activity's
      // resources, once, at inflate time.
      actionTextBinding.setText(activity.getResources().getString(
          ((Number) item.errorMessage.getValue(item, StoreWebViewModel.delegatedProperties[5])).intValue()));
      actionTextBinding.setChecked((Boolean) item.reloadable.getValue(item, StoreWebViewModel.delegatedProperties[6]));
      actionTextBinding.actionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          binding.webView.reload();
        }
      });
    }
  }
}
