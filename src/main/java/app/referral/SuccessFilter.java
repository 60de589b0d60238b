/*
 * Predicate used after the confirmation dialog in ReferralDialogFactory. It passes a Boolean
 * answer only when it is true, so a false answer never reaches ReferralIntentFactory. A null
 * answer ends in a NullPointerException.
 */
package app.referral;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

public final class SuccessFilter<T> implements Predicate<T> {
    public static final SuccessFilter INSTANCE = new SuccessFilter();

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object value) {
        Boolean confirmed = (Boolean) value;
        if (confirmed != null) {
            return confirmed.booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
