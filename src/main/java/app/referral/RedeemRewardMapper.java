/*
 * Singleton RxJava mapping step that turns a user's referral code info into its redeem reward.
 * ReferralRewardLoader applies it last, after the unredeemed filter. A null input ends in a
 * NullPointerException.
 */
package app.referral;

import com.galtedor.bora.api.client.model.UserReferralCodeInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class RedeemRewardMapper<T, R> implements Function<T, R> {
    public static final RedeemRewardMapper INSTANCE = new RedeemRewardMapper();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        UserReferralCodeInfo userReferralCodeInfo = (UserReferralCodeInfo) value;
        if (userReferralCodeInfo != null) {
            return userReferralCodeInfo.getRedeemReward();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
