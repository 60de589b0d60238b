package app.cache;

import java.util.concurrent.CancellationException;

import app.data.optional.Optional;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.Subject;
import kotlin.jvm.functions.Function0;

public final class ExpiringCache<T> extends CacheState<T> {

    public static final Companion Companion = new Companion();

    public final Function0<Single<T>> factory;

    public ExpiringCache(ConnectStrategy connectStrategy, long expirationDurationMillis,
                         Function0<Single<T>> factory) {
        super(connectStrategy, expirationDurationMillis);
        this.factory = factory;
    }

    /**
     * The form the live-room media caches call; they pass null as the fourth argument, which
     * sets nothing more.
     */
    public ExpiringCache(ConnectStrategy connectStrategy, long expirationDurationMillis,
                         Function0<Single<T>> factory, Object unused) {
        this(connectStrategy, expirationDurationMillis, factory);
    }

    /**
     * Drops the value and the in-flight stream, errors any pending load with
     * CancellationException, and returns the previous value or null.
     */
    public final T clear() {
        Optional<T> cachedValue;
        synchronized (this.lock) {
            cachedValue = this.cachedValue;
            this.cachedValue = null;
            this.cachedObservable = null;
            Subject<T> pending = this.pendingSubject;
            if (pending != null) {
                pending.onError(new CancellationException());
                this.pendingSubject = null;
            }
        }
        // Null covers both nothing cached and a cached empty result.
        return cachedValue != null ? cachedValue.value : null;
    }

    public final T cachedValue() {
        Optional<T> cachedValue;
        synchronized (this.lock) {
            cachedValue = this.cachedValue;
        }
        return cachedValue != null ? cachedValue.value : null;
    }

    public final Single<T> observeFirst() {
        // Each subscription runs CacheLoadCallable afresh; a load that completes empty fails with
        // NoSuchElementException.
        return Observable.defer(new CacheLoadCallable<>(this, false)).firstOrError();
    }

    /** The cached value, joining or starting a load; the name the media sources use. */
    public final Single<T> acquire() {
        return observeFirst();
    }

    /** The same as observeFirst, under the name the live-room presenter uses. */
    public final Single<T> observeGet() {
        return observeFirst();
    }

    public static final class Companion {
    }
}
