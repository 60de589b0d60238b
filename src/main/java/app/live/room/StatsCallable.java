/*
 * Singleton Callable that returns a new ListenerStats on each call, so every caller gets its own
 * instance instead of sharing one.
 */
package app.live.room;

import java.util.concurrent.Callable;

import app.media2.ListenerStats;

public final class StatsCallable<V> implements Callable {

    public static final StatsCallable INSTANCE = new StatsCallable<>();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new ListenerStats();
    }
}
