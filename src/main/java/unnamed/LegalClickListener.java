/*
 * Dispatches clicks on LegalActivity by kind. Kind 0 closes the screen, and kinds 1 to 4 open the
 * matching web page type. Kind 5 starts DeactivateAccountActivity, and kind 6 opens an external
 * form in a viewer app through an ACTION_VIEW intent. Any other kind throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.login.WebPageType;
import com.obbetra.bora.ui.main.mypage.DeactivateAccountActivity;
import com.obbetra.bora.ui.main.mypage.LegalActivity;

public final class LegalClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LegalClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LegalActivity) this.target).finish();
                return;
            case 1:
                ((LegalActivity) this.target).openWebPage(WebPageType.PP);
                return;
            case 2:
                ((LegalActivity) this.target).openWebPage(WebPageType.TOS);
                return;
            case 3:
                ((LegalActivity) this.target).openWebPage(WebPageType.GUIDELINE);
                return;
            case 4:
                ((LegalActivity) this.target).openWebPage(WebPageType.OPEN_SOURCE_LICENSE);
                return;
            case 5:
                Activity legalActivity = (LegalActivity) this.target;
                // The Companion only has to be present; the intent is then built directly from the
                // DeactivateAccountActivity class.
                if (DeactivateAccountActivity.Companion == null) {
                    throw null;
                }
                if (legalActivity == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
                    throw null;
                }
                legalActivity.startActivity(new Intent(legalActivity, DeactivateAccountActivity.class));
                return;
            case 6:
                LegalActivity legalActivity2 = (LegalActivity) this.target;
                // If the viewer cannot be started, for example when no app handles the link, the
                // exception is swallowed and the click does nothing.
                try {
                    legalActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://forms.gle/EXAMPLE_FORM_ID")));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                throw null;
        }
    }
}
