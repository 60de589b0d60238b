package app.referral;

import android.content.Context;

import app.dialog.Dialogs;

import j2.y.d.i;

import q3.a.d0.j_2;

/**
 * Turns a reward amount into a confirmation dialog and, if accepted, into the redeem-page intent.
 */
public final class ReferralDialogFactory<T, R> implements j_2 {
    public final Context context;

    public ReferralDialogFactory(Context context2) {
        this.context = context2;
    }

    @Override // q3.a.d0.j_2
    public final Object apply(Object value) {
        Long reward = (Long) value;
        if (reward != null) {
            w3.a.a.a_2 logger = w3.a.a.c;
            Context context2 = this.context;
            // The title embeds the reward formatted with the shared number formatter.
            String string = context2.getString(com.obbetra.bora.R.string.referral_dialog_title, j.h.a.d.f.n.t.b.g0(reward, true));
            i.b(string, "context.getString(R.stri…eward.formatNumber(true))");
            String string2 = this.context.getString(com.obbetra.bora.R.string.referral_dialog_positive);
            i.b(string2, "context.getString(R.stri…referral_dialog_positive)");
            String string3 = this.context.getString(com.obbetra.bora.R.string.button_cancel);
            i.b(string3, "context.getString(R.string.button_cancel)");
            // The chain stops at SuccessFilter unless the user confirms; only then is the intent
            // built with this factory's context.
            return Dialogs.confirm(context2, string, null, false, string2, string3).r(SuccessFilter.INSTANCE).l(new ReferralIntentFactory(this));
        }
        i.j("redeemReward");
        throw null;
    }
}
