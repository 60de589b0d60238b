package app.referral;

import com.galtedor.bora.api.client.model.ProfileResponse;

import app.data.optional.Optional;

import j2.y.d.i;

import q3.a.d0.j_2;

/**
 * Extracts the profile's referral code wrapped in an Optional; a null profile ends in a throw.
 */
public final class ReferralCodeMapper<T, R> implements j_2<T, R> {
    public static final ReferralCodeMapper INSTANCE = new ReferralCodeMapper();

    @Override // q3.a.d0.j_2
    public final Object apply(Object value) {
        ProfileResponse profileResponse = (ProfileResponse) value;
        if (profileResponse != null) {
            return Optional.Companion.of(profileResponse.getUserReferralCode());
        }
        i.j("it");
        throw null;
    }
}
