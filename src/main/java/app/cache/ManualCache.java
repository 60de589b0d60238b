/*
 * Caches one value produced by a caller-supplied loader and lets observers watch it. Pushing FALSE
 * into loadingState starts a loader through switchMap, and each loaded value is stored and flips
 * the state to TRUE. observeLoader merges the shared loader stream with manual update events and
 * begins with the held value. takeValue ends those streams through clearSubject, triggers a reload
 * and hands the value over. Every state change synchronizes on eventSubject.
 */
package app.cache;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManualCache<T> {

    public T value;

    public final BehaviorSubject<Boolean> loadingState;

    public final PublishSubject<ManualUpdateEvent<T>> eventSubject;

    public final PublishSubject<Object> clearSubject;

    public final Observable<T> validObservable;

    public final Function1<Boolean, Observable<T>> loaderFactory;

    public ManualCache(Function1<Boolean, Observable<T>> loaderFactory) {
        this.loaderFactory = loaderFactory;
        // Because the state starts at FALSE, the first subscriber to validObservable triggers a
        // load at once.
        loadingState = BehaviorSubject.createDefault(Boolean.FALSE);
        eventSubject = PublishSubject.create();
        clearSubject = PublishSubject.create();
        validObservable = loadingState.distinctUntilChanged()
                .filter(NotLoadingFilter.INSTANCE)
                .switchMap(new LoadingSwitchMapper<T>(this))
                .replay()
                .refCount();
    }

    public final void clear() {
        synchronized (eventSubject) {
            // If the state is already FALSE, distinctUntilChanged drops this push and no new load
            // starts.
            loadingState.onNext(Boolean.FALSE);
        }
    }

    @SuppressWarnings("unchecked")
    public final Observable<T> observeLoader() {
        return Observable.defer(new Callable<Observable<T>>() {
            @Override
            public Observable<T> call() {
                synchronized (eventSubject) {
                    Observable<T> currentLoader = validObservable.mergeWith(
                            eventSubject.map((Function<ManualUpdateEvent<T>, T>) ValueMapper.INSTANCE));
                    T current = value;
                    // The held value is emitted first, so observers need not wait for the next
                    // load. A signal on clearSubject ends the stream.
                    return (current != null ? currentLoader.startWith(current) : currentLoader)
                            .takeUntil(clearSubject);
                }
            }
        });
    }

    public final T currentValue() {
        synchronized (eventSubject) {
            return value;
        }
    }

    public final T takeValue() {
        synchronized (eventSubject) {
            // Ends every observeLoader stream before the value is handed over. The FALSE that
            // follows starts a reload, unless the state was already FALSE.
            clearSubject.onNext(Unit.INSTANCE);
            loadingState.onNext(Boolean.FALSE);
            T taken = value;
            value = null;
            return taken;
        }
    }

    public static final class ManualUpdateEvent<T> {
        public final T value;
        public final boolean valid;

        public ManualUpdateEvent(T value, boolean valid) {
            this.value = value;
            this.valid = valid;
        }
    }
}
