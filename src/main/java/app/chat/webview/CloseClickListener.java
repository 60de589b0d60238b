/*
 * Click listener that finishes the given web view activity, closing that screen when the view is
 * tapped.
 */
package app.chat.webview;

import android.view.View;

import com.obbetra.bora.ui.webview.SimpleWebViewActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final SimpleWebViewActivity activity;

    public CloseClickListener(SimpleWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
