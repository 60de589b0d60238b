/*
 * Predicate in ReferralRewardLoader that keeps referral code info only while its redeemed referral
 * code is null. Once that field is set, the loader's Maybe completes empty and no reward is
 * offered. A null input ends in a NullPointerException.
 */
package app.referral;

import com.galtedor.bora.api.client.model.UserReferralCodeInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

public final class UnredeemedReferralFilter<T> implements Predicate<T> {
    public static final UnredeemedReferralFilter INSTANCE = new UnredeemedReferralFilter();

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object value) {
        UserReferralCodeInfo userReferralCodeInfo = (UserReferralCodeInfo) value;
        if (userReferralCodeInfo != null) {
            return userReferralCodeInfo.getRedeemedReferralCode() == null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
