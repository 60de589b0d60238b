/*
 * Handles clicks in the full-screen web page dialog. Kind 1 reloads the page in its web view, and
 * kind 0 closes the dialog.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import app.ui.binding.WebPageBinding4;

public final class FullScreenWebPageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                WebPageBinding4 web = ((FullScreenWebPageDialogFragment) this.target).binding;
                // `binding` is a late-initialised property, so a click that arrives before it is
                // set throws UninitializedPropertyAccessException naming "binding" instead of
                // reloading.
                if (web == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                web.detailWebView.reload();
                return;
            }
            // Kind 0 falls through to the dismiss call below. Kinds other than 0 or 1 end in
            // `throw null`.
            case 0: 
        }
        ((FullScreenWebPageDialogFragment) this.target).dismiss();
    }

    public FullScreenWebPageClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
