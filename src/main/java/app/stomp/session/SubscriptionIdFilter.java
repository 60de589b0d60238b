package app.stomp.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate over kotlin.Pair values that keeps those whose first component equals key, with
 * areEqual treating two nulls as equal. A non-String first component throws ClassCastException.
 */
public final class SubscriptionIdFilter<T> implements io.reactivex.functions.Predicate {

    public final String key;

    public SubscriptionIdFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(Object o) {
        kotlin.Pair it = (kotlin.Pair) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return Intrinsics.areEqual((String) it.getFirst(), key);
    }
}
