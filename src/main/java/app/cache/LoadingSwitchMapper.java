/*
 * Builds a loader for each FALSE taken from ManualCache.loadingState. switchMap disposes the
 * previous loader when a new one starts.
 */
package app.cache;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class LoadingSwitchMapper<T> implements Function<Boolean, ObservableSource<T>> {
    public final ManualCache<T> owner;

    @Override
    public ObservableSource<T> apply(Boolean it) {
        synchronized (owner.eventSubject) {
            // The factory gets true when a value is already held. The loader ends when a valid
            // ManualUpdateEvent arrives on eventSubject.
            return owner.loaderFactory.invoke(owner.value != null)
                    .takeUntil(owner.eventSubject.filter(ManualUpdateFilter.INSTANCE))
                    .doOnEach(new LoadingStateConsumer<>(this));
        }
    }

    public LoadingSwitchMapper(ManualCache<T> owner) {
        this.owner = owner;
    }
}
