/*
 * Filter admitting just Boolean true emissions; false is dropped and null fails on unboxing.
 */
package app.live.room;

import io.reactivex.functions.Predicate;

public final class TruthyFilter<T> implements Predicate<Boolean> {
    public static final TruthyFilter INSTANCE = new TruthyFilter();

    public TruthyFilter() {
    }

    @Override
    public boolean test(Boolean it) {
        return it.booleanValue();
    }
}
