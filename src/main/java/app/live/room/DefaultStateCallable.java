/*
 * A shared, stateless callable that returns a new PublisherStats on every call, so callers never
 * share one stats object.
 */
package app.live.room;

import app.media2.PublisherStats;

import java.util.concurrent.Callable;

public final class DefaultStateCallable<V> implements Callable<PublisherStats> {
    public static final DefaultStateCallable INSTANCE = new DefaultStateCallable<>();

    @Override
    public PublisherStats call() {
        return new PublisherStats();
    }
}
