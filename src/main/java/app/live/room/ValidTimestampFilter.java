/*
 * Shared predicate that keeps publisher stats unless bandWidth.min equals Long.MAX_VALUE; no other
 * field is checked.
 */
package app.live.room;

import app.media2.PublisherStats;

import io.reactivex.functions.Predicate;

public final class ValidTimestampFilter<T> implements Predicate<PublisherStats> {
    public static final ValidTimestampFilter INSTANCE = new ValidTimestampFilter<>();
    @Override
    public boolean test(PublisherStats it) {
        return it.bandWidth.min != Long.MAX_VALUE;
    }
}
