package app.profile.premium;

import android.app.Activity;
import android.content.Intent;

import app.login.WebPageType;

import com.obbetra.bora.ui.webview.ReferralWebViewActivity;

/**
 * This class holds no state, so one shared INSTANCE serves every call.
 */
public final class ReferralShareLauncher extends j2.y.d.j_2 implements j2.y.c.l<Activity, j2.r> {
    public static final ReferralShareLauncher INSTANCE = new ReferralShareLauncher();

    public ReferralShareLauncher() {
        super(1);
    }

    @Override
    public j2.r invoke(Activity activity) {
        // A null receiver stops here and never starts an activity.
        if (activity == null) {
            j2.y.d.i.j("$receiver");
            throw null;
        }
        WebPageType pageType = WebPageType.REFERRAL_SHARE;
        Intent intent = new Intent(activity, ReferralWebViewActivity.class);
        // The target screen gets its page type under the "pageInfo" extra key.
        intent.putExtra("pageInfo", pageType);
        activity.startActivity(intent);
        return j2.r.a;
    }
}
