package app.referral;

import com.galtedor.bora.api.client.model.UserReferralCodeInfo;

import j2.y.d.i;

import q3.a.d0.k;

/**
 * Passes only codes with no redeemed referral code yet, so an already redeemed user gets no reward
 * offer.
 */
public final class UnredeemedReferralFilter<T> implements k {
    public static final UnredeemedReferralFilter INSTANCE = new UnredeemedReferralFilter();

    @Override // q3.a.d0.k
    public final boolean test(Object value) {
        UserReferralCodeInfo userReferralCodeInfo = (UserReferralCodeInfo) value;
        if (userReferralCodeInfo != null) {
            return userReferralCodeInfo.getRedeemedReferralCode() == null;
        }
        i.j("it");
        throw null;
    }
}
