/*
 * Feeds a ManualCache loader's events back into the cache while holding the cache's eventSubject
 * lock. Each value is stored and TRUE is pushed to loadingState; an error pushes FALSE.
 */
package app.cache;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

public final class LoadingStateConsumer<T> implements Consumer<Notification<T>> {
    public final LoadingSwitchMapper<T> mapper;

    @Override
    public void accept(Notification<T> notification) {
        if (notification.isOnNext()) {
            synchronized (mapper.owner.eventSubject) {
                ManualCache<T> owner = mapper.owner;
                owner.value = notification.getValue();
                // NotLoadingFilter drops TRUE, so it starts nothing. It does let
                // distinctUntilChanged pass the next FALSE, which starts a new load.
                mapper.owner.loadingState.onNext(Boolean.TRUE);
            }
        } else if (notification.isOnError()) {
            synchronized (mapper.owner.eventSubject) {
                mapper.owner.loadingState.onNext(Boolean.FALSE);
            }
        }
    }

    public LoadingStateConsumer(LoadingSwitchMapper<T> mapper) {
        this.mapper = mapper;
    }
}
