/*
 * Turns a redeem reward amount into a confirmation-dialog stream that emits an Intent for the
 * referral redeem web page once the user agrees. The reward is formatted into the dialog title.
 * SuccessFilter lets the dialog's Boolean answer through only when it is true.
 * ReferralIntentFactory then builds the Intent from the context held here.
 */
package app.referral;

import android.content.Context;

import app.dialog.Dialogs;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ReferralDialogFactory<T, R> implements Function<T, R> {
    /**
     * Used here for the string lookups and the dialog, and read later by ReferralIntentFactory
     * when it builds the Intent.
     */
    public final Context context;

    public ReferralDialogFactory(Context context2) {
        this.context = context2;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        Long reward = (Long) value;
        if (reward != null) {
            timber.log.Timber.Tree logger = timber.log.Timber.asTree();
            Context context2 = this.context;
            // The reward is passed through FormatUtils.formatNumber with true before it is placed
            // into the title string, so the title shows the formatted number and not the raw Long.
            String string = context2.getString(com.obbetra.bora.R.string.referral_dialog_title, shared.helper.android.data.format.common.util.FormatUtils.formatNumber(reward, true));
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…eward.formatNumber(true))");
            String string2 = this.context.getString(com.obbetra.bora.R.string.referral_dialog_positive);
            Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(R.stri…referral_dialog_positive)");
            String string3 = this.context.getString(com.obbetra.bora.R.string.button_cancel);
            Intrinsics.checkExpressionValueIsNotNull(string3, "context.getString(R.string.button_cancel)");
            return Dialogs.confirm(context2, string, null, false, string2, string3).filter(SuccessFilter.INSTANCE).map(new ReferralIntentFactory(this));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "redeemReward");
        throw null;
    }
}
