/*
 * Decides, under the owner's lock, what a subscriber to the cache receives: the cached value or an
 * empty result while it is fresh, the load already running, nothing when skipLoad is set, or a
 * newly started load. A new load merges the owner's factory output with a fresh PublishSubject.
 * CacheUpdateConsumer records its events, and replay shares one run among all subscribers. As the
 * Callable behind Observable.defer, it runs once per subscription.
 */
package app.cache;

import android.os.SystemClock;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import app.data.optional.Optional;
import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class CacheLoadCallable<V> implements Callable<Observable<V>> {
    public final CacheState<V> owner;
    public final boolean skipLoad;

    @Override
    public Observable<V> call() {
        synchronized (owner.lock) {
            Optional<V> cachedValue = owner.cachedValue;
            if (cachedValue != null) {
                // With expirationMillis 5000 and timestamp 10000, a call at elapsed time 15000
                // gives 5000 >= 5000, so the entry counts as expired. An expirationMillis of zero
                // turns expiry off.
                boolean expired = owner.expirationMillis != 0L
                        && SystemClock.elapsedRealtime() - owner.timestamp >= owner.expirationMillis;
                if (!expired) {
                    V value = cachedValue.value;
                    return value != null ? Observable.just(value) : Observable.<V>empty();
                }
                // Dropping the expired value also drops the load that produced it, so a new load
                // starts below. pendingSubject is left set, so that load can be cancelled there.
                this.owner.cachedValue = null;
                this.owner.cachedObservable = null;
            }

            Observable<V> cachedObservable = owner.cachedObservable;
            if (cachedObservable != null) {
                return cachedObservable;
            } else if (this.skipLoad) {
                return Observable.empty();
            } else {
                Subject<V> pendingTitle = this.owner.pendingSubject;
                if (pendingTitle != null) {
                    // The previous load is ended with a CancellationException before the new
                    // subject is stored. If that load's CacheUpdateConsumer runs here and clears
                    // pendingSubject, it cannot wipe out the new subject.
                    pendingTitle.onError(new CancellationException());
                }
                PublishSubject<V> publish = PublishSubject.create();
                this.owner.pendingSubject = publish;
                // The owner must be an ExpiringCache; this cast fails for any other CacheState.
                Observable<V> stream = ((ExpiringCache<V>) this.owner).factory.invoke().toObservable();
                // Merging with the subject lets a later call end this load by erroring it. replay
                // hands the value already emitted to subscribers who join late.
                ConnectableObservable<V> replayed = stream.mergeWith(publish)
                        .doOnEach(new CacheUpdateConsumer<>(this))
                        .replay();
                Observable<V> replay = this.owner.connectStrategy.createObservable(replayed);
                this.owner.cachedObservable = replay;
                return replay;
            }
        }
    }

    public CacheLoadCallable(CacheState<V> owner, boolean skipLoad) {
        this.owner = owner;
        this.skipLoad = skipLoad;
    }
}
