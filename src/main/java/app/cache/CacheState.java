/*
 * Holds the mutable state of an expiring cache. CacheLoadCallable and CacheUpdateConsumer share it
 * and read or write it only while holding lock.
 */
package app.cache;

import app.data.optional.Optional;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

public abstract class CacheState<T> {

    /**
     * Null means nothing is cached. A non-null Optional, even an empty one, counts as a cached
     * result until it expires.
     */
    public Optional<T> cachedValue;

    public long timestamp;

    public Observable<T> cachedObservable;

    public Subject<T> pendingSubject;

    public final long expirationMillis;

    public final ConnectStrategy connectStrategy;

    public final Object lock;

    public CacheState(ConnectStrategy connectStrategy, long expirationDurationMillis) {
        this.connectStrategy = connectStrategy;
        this.expirationMillis = expirationDurationMillis;
        this.lock = new Object();
    }
}
