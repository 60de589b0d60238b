/*
 * Lets through only items that are Boolean true, so the retry wait continues only on a connected
 * report.
 */
package app.retry;

import io.reactivex.functions.Predicate;

public final class ObservableNonNullPredicate<T> implements Predicate {
    public static final ObservableNonNullPredicate INSTANCE = new ObservableNonNullPredicate<>();

    @Override
    public boolean test(Object o) {
        return (Boolean) o;
    }
}
