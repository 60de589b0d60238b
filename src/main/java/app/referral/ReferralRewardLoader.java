package app.referral;

import app.feature.streams.ProfileCache;

import j2.y.d.i;

import q3.a.d0.j_2;

/**
 * The trigger value is ignored apart from the null check. It reads the current profile, keeps an
 * unredeemed code and yields its reward.
 */
public final class ReferralRewardLoader<T, R> implements j_2 {
    public static final ReferralRewardLoader INSTANCE = new ReferralRewardLoader();

    @Override // q3.a.d0.j_2
    public final Object apply(Object unit) {
        if (unit != null) {
            q3.a.j_2 referralCode = j.h.a.d.f.n.t.b.Z(ProfileCache.instance.observe(false)).D().l(ReferralCodeMapper.INSTANCE);
            i.b(referralCode, "ProfileRepository.observ…of(it.userReferralCode) }");
            return j.h.a.d.f.n.t.b.Y(referralCode).i(UnredeemedReferralFilter.INSTANCE).l(RedeemRewardMapper.INSTANCE);
        }
        i.j("it");
        throw null;
    }
}
