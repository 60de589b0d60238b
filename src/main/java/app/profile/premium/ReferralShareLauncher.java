/*
 * Stateless action, shared through INSTANCE, that opens ReferralWebViewActivity from the given
 * activity with the REFERRAL_SHARE page type in the pageInfo extra.
 */
package app.profile.premium;

import android.app.Activity;
import android.content.Intent;

import app.login.WebPageType;

import com.obbetra.bora.ui.webview.ReferralWebViewActivity;

public final class ReferralShareLauncher extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Activity, kotlin.Unit> {
    public static final ReferralShareLauncher INSTANCE = new ReferralShareLauncher();

    public ReferralShareLauncher() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(Activity activity) {
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        WebPageType pageType = WebPageType.REFERRAL_SHARE;
        Intent intent = new Intent(activity, ReferralWebViewActivity.class);
        // The page type is stored under the pageInfo key.
        intent.putExtra("pageInfo", pageType);
        // Started without flags, so the referral page opens on top of the caller.
        activity.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
