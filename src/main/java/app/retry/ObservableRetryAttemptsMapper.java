/*
 * retryWhen handler for Observables that switchMaps each error to a fresh network-and-backoff
 * wait, so a newer error cancels any wait still pending for an older one; every wait shares one
 * BackoffCounter.
 */
package app.retry;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObservableRetryAttemptsMapper<T, R> implements Function {
    public final BackoffCounter backoffCounter;

    @Override
    public Object apply(Object o) {
        Observable attempts = (Observable) o;
        return attempts.switchMap(new ObservableRetryWhenMapper<>(this));
    }

    public ObservableRetryAttemptsMapper(BackoffCounter backoffCounter) {
        this.backoffCounter = backoffCounter;
    }
}
