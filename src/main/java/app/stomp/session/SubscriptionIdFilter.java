package app.stomp.session;

import j2.y.d.i;

/**
 * Keeps pairs whose f field, cast to String, matches key under i.a; a null element throws.
 */
public final class SubscriptionIdFilter<T> implements q3.a.d0.k {

    public final String key;

    public SubscriptionIdFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(Object o) {
        j2.j_2 it = (j2.j_2) o;
        if (it == null) {
            i.j("it");
            throw null;
        }
        return i.a((String) it.f, key);
    }
}
