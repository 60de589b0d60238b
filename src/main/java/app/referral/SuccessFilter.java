package app.referral;

import j2.y.d.i;

import q3.a.d0.k;

/**
 * Only a confirmed answer continues; cancelling ends the chain without an intent.
 */
public final class SuccessFilter<T> implements k {
    public static final SuccessFilter INSTANCE = new SuccessFilter();

    @Override // q3.a.d0.k
    public final boolean test(Object value) {
        Boolean confirmed = (Boolean) value;
        if (confirmed != null) {
            return confirmed.booleanValue();
        }
        i.j("it");
        throw null;
    }
}
