/*
 * For each trigger value, takes the first element of the filtered cached-profile stream and yields
 * its referral reward as a Maybe. The Maybe completes empty when that profile's referral info is
 * filtered out or when the code was already redeemed.
 */
package app.referral;

import app.feature.streams.ProfileCache;
import shared.helper.android.data.format.common.util.FormatUtils;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ReferralRewardLoader<T, R> implements Function<T, R> {
    public static final ReferralRewardLoader INSTANCE = new ReferralRewardLoader();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object unit) {
        if (unit != null) {
            // firstElement limits this to a single profile, so later profile updates do not emit
            // again for the same trigger.
            io.reactivex.Maybe referralCode = FormatUtils.filterSome(ProfileCache.INSTANCE.observeProfile(false)).firstElement().map(ReferralCodeMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(referralCode, "ProfileRepository.observ…of(it.userReferralCode) }");
            return FormatUtils.filterSome(referralCode).filter(UnredeemedReferralFilter.INSTANCE).map(RedeemRewardMapper.INSTANCE);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
