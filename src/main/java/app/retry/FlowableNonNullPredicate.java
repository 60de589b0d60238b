/*
 * Lets through only items that are Boolean true, so the retry wait continues only on a connected
 * report.
 */
package app.retry;

import io.reactivex.functions.Predicate;

public final class FlowableNonNullPredicate<T> implements Predicate {
    public static final FlowableNonNullPredicate INSTANCE = new FlowableNonNullPredicate<>();

    @Override
    public boolean test(Object o) {
        return (Boolean) o;
    }
}
