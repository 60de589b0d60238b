/*
 * Records each event of a running load into the owner's CacheState, under its lock. A value
 * becomes the cached value with a new timestamp; completion or an error releases the load, so the
 * next call starts another.
 */
package app.cache;

import android.os.SystemClock;

import app.data.optional.Optional;
import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

public final class CacheUpdateConsumer<T> implements Consumer<Notification<T>> {
    public final CacheLoadCallable<T> cache;

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Notification<T> notification) {
        synchronized (cache.owner.lock) {
            T value = notification.getValue();
            if (value != null) {
                cache.owner.cachedValue = Optional.Companion.of(value);
                cache.owner.timestamp = SystemClock.elapsedRealtime();
            } else {
                CacheState<T> owner = cache.owner;
                // A load that completes without any value caches Optional.EMPTY, so later calls
                // get an empty result until it expires. An error keeps whatever was cached before.
                if (notification.isOnComplete() && owner.cachedValue == null) {
                    owner.cachedValue = (Optional<T>) Optional.EMPTY;
                    owner.timestamp = SystemClock.elapsedRealtime();
                }
                owner.cachedObservable = null;
                owner.pendingSubject = null;
            }
        }
    }

    public CacheUpdateConsumer(CacheLoadCallable<T> cache) {
        this.cache = cache;
    }
}
