package app.referral;

import app.feature.streams.ProfileCache;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

/**
 * The trigger value is ignored apart from the null check. It reads the current profile, keeps an
 * unredeemed code and yields its reward.
 */
public final class ReferralRewardLoader<T, R> implements Function<T, R> {
    public static final ReferralRewardLoader INSTANCE = new ReferralRewardLoader();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object unit) {
        if (unit != null) {
            q3.a.j_2 referralCode = j.h.a.d.f.n.t.b.Z(ProfileCache.INSTANCE.observeProfile(false)).D().l(ReferralCodeMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(referralCode, "ProfileRepository.observ…of(it.userReferralCode) }");
            return j.h.a.d.f.n.t.b.Y(referralCode).i(UnredeemedReferralFilter.INSTANCE).l(RedeemRewardMapper.INSTANCE);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
