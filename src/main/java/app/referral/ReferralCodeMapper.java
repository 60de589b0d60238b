/*
 * Singleton RxJava mapping step that takes the referral code info out of a profile response and
 * wraps it with Optional.of. ReferralRewardLoader passes the result on to FormatUtils.filterSome.
 * A null response ends in a NullPointerException.
 */
package app.referral;

import com.galtedor.bora.api.client.model.ProfileResponse;

import app.data.optional.Optional;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ReferralCodeMapper<T, R> implements Function<T, R> {
    public static final ReferralCodeMapper INSTANCE = new ReferralCodeMapper();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        ProfileResponse profileResponse = (ProfileResponse) value;
        if (profileResponse != null) {
            return Optional.Companion.of(profileResponse.getUserReferralCode());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
