/*
 * Forwards WebView page-load progress, which runs from 0 to 100, into the item store activity's
 * view model. Each new value is written to the model's progress property so that bound views can
 * show how far loading has got.
 */
package app.store.premium;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obbetra.bora.ui.store.ItemStoreWebViewActivity;

public final class ItemWebChromeClient extends WebChromeClient {

  public final ItemStoreWebViewActivity activity;

  public ItemWebChromeClient(ItemStoreWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    StoreWebViewModel viewModel = ItemStoreWebViewActivity.getViewModel(activity);
    viewModel.progress.setValue(viewModel, StoreWebViewModel.delegatedProperties[3], newProgress);
  }
}
