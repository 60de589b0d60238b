/*
 * Click listener that closes the premium web view screen by calling finish on the activity it was
 * built with, whichever view was clicked.
 */
package app.store.premium;

import android.view.View;

import com.obbetra.bora.ui.store.PremiumWebViewActivity;

public final class CloseButtonListener implements View.OnClickListener {
    public final PremiumWebViewActivity activity;

    public CloseButtonListener(PremiumWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
