/*
 * Flowable retryWhen handler: switchMap maps each error to a new network-and-backoff wait,
 * cancelling any wait still running for the previous error, with one BackoffCounter shared across
 * all of them.
 */
package app.retry;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class RetryAttemptsFlatMapper<T, R> implements Function<Flowable<Throwable>, org.reactivestreams.Publisher<?>> {
    public final BackoffCounter backoffCounter;

    @Override
    public org.reactivestreams.Publisher<?> apply(Flowable<Throwable> attempts) {
        return attempts.switchMap(new FlowableRetryWhenMapper<>(this));
    }

    public RetryAttemptsFlatMapper(BackoffCounter backoffCounter) {
        this.backoffCounter = backoffCounter;
    }
}
