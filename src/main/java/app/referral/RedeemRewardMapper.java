package app.referral;

import com.galtedor.bora.api.client.model.UserReferralCodeInfo;

import j2.y.d.i;

import q3.a.d0.j_2;

/**
 * Yields the redeem reward; ReferralDialogFactory casts this value to Long.
 */
public final class RedeemRewardMapper<T, R> implements j_2<T, R> {
    public static final RedeemRewardMapper INSTANCE = new RedeemRewardMapper();

    @Override // q3.a.d0.j_2
    public final Object apply(Object value) {
        UserReferralCodeInfo userReferralCodeInfo = (UserReferralCodeInfo) value;
        if (userReferralCodeInfo != null) {
            return userReferralCodeInfo.getRedeemReward();
        }
        i.j("it");
        throw null;
    }
}
