package app.store.premium;

import android.view.View;

import com.obbetra.bora.ui.store.StoreWebViewActivity;

/**
 * Closes the store web view screen when the view it is attached to is clicked.
 */
public final class CloseClickListener implements View.OnClickListener {
   public final StoreWebViewActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }

   public CloseClickListener(StoreWebViewActivity activity) {
      this.activity = activity;
   }
}
