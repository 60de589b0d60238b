/*
 * Forwards any click on the view this listener is set on to the held activity's onBackPressed, so
 * that view behaves like the back key.
 */
package app.chat.webview;

import android.view.View;

import com.obbetra.bora.ui.webview.ReferralWebViewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ReferralWebViewActivity activity;

    public BackClickListener(ReferralWebViewActivity referralWebViewActivity) {
        this.activity = referralWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
