/*
 * Decides, per error, how a retryWhen-driven Flowable resumes: an error refused by shouldRetry
 * passes through as an error, otherwise it waits for the network monitor to report connected,
 * keeping only the latest state under backpressure, then for one backoff delay. Disconnected
 * reports reset the shared counter to zero, so the first retry after reconnecting fires at once.
 */
package app.retry;

import app.data.NetworkMonitor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FlowableRetryWhenMapper<T, R> implements Function {
    public final RetryAttemptsFlatMapper attemptsMapper;

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        Function1<Throwable, Boolean> shouldRetry = attemptsMapper.backoffCounter.shouldRetry;
        Flowable result;
        // A null shouldRetry means every error is retried.
        if (shouldRetry != null && !shouldRetry.invoke(error)) {
            result = Flowable.error(error);
        } else {
            // Attempt to reconnect after delay
            Flowable connected = NetworkMonitor.INSTANCE.getNetworkConnectedStream()
                    .toFlowable(BackpressureStrategy.LATEST)
                    // Reset delay
                    .doOnNext(new FlowableResetCounterConsumer<>(this))
                    // Perform on network connected
                    .filter(FlowableNonNullPredicate.INSTANCE);
            // Wait for the next backoff delay
            result = connected.take(1L).flatMap(new FlowableResetDelayMapper<>(this));
        }
        return result;
    }

    public FlowableRetryWhenMapper(RetryAttemptsFlatMapper attemptsMapper) {
        this.attemptsMapper = attemptsMapper;
    }
}
