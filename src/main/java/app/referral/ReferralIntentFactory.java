/*
 * Last mapping step of the dialog chain built by ReferralDialogFactory. For each confirmed answer
 * it builds an explicit Intent for ReferralWebViewActivity, using the context held by that
 * factory. The REFERRAL_REDEEM page type goes under the "pageInfo" extra.
 */
package app.referral;

import android.content.Context;
import android.content.Intent;

import com.obbetra.bora.ui.webview.ReferralWebViewActivity;

import app.login.WebPageType;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ReferralIntentFactory<T, R> implements Function<T, R> {
    /**
     * Only its context field is read, and only at the moment apply runs.
     */
    public final ReferralDialogFactory dialogFactory;

    public ReferralIntentFactory(ReferralDialogFactory referralDialogFactory) {
        this.dialogFactory = referralDialogFactory;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object bool) {
        // The Boolean's value is not inspected, because SuccessFilter has already dropped false
        // answers. A null answer or a null context ends in a NullPointerException before any
        // Intent is built.
        if (bool != null) {
            ReferralWebViewActivity.Companion companion = ReferralWebViewActivity.Companion;
            Context context = this.dialogFactory.context;
            if (companion != null) {
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
                    throw null;
                }
                WebPageType webPageType = WebPageType.REFERRAL_REDEEM;
                Intent intent = new Intent(context, ReferralWebViewActivity.class);
                intent.putExtra("pageInfo", webPageType);
                return intent;
            }
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
