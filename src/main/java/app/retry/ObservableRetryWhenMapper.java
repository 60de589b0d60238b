/*
 * Decides, per error, how a retryWhen-driven Observable resumes: an error refused by shouldRetry,
 * when one is set, passes through as an error, otherwise it waits for the network monitor to
 * report connected, then for one backoff delay. Disconnected reports seen while waiting reset the
 * shared counter to zero, so the first retry after reconnecting fires at once.
 */
package app.retry;

import app.data.NetworkMonitor;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ObservableRetryWhenMapper<T, R> implements Function {
    public final ObservableRetryAttemptsMapper attemptsMapper;

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        Function1<Throwable, Boolean> shouldRetry = attemptsMapper.backoffCounter.shouldRetry;
        Observable result;
        if (shouldRetry != null && !shouldRetry.invoke(error)) {
            result = Observable.error(error);
        } else {
            // Attempt to reconnect after delay
            Observable connected = NetworkMonitor.INSTANCE.getNetworkConnectedStream();
            // take(1) completes the wait on the first connected report and cancels the upstream,
            // so disconnects after that point no longer reset the counter.
            result = connected
                    // Reset delay
                    .doOnNext(new ObservableResetCounterConsumer<>(this))
                    // Perform on network connected
                    .filter(ObservableNonNullPredicate.INSTANCE)
                    // Wait for the next backoff delay
                    .take(1L)
                    .flatMap(new ObservableResetDelayMapper<>(this), false, Integer.MAX_VALUE);
        }
        return result;
    }

    public ObservableRetryWhenMapper(ObservableRetryAttemptsMapper attemptsMapper) {
        this.attemptsMapper = attemptsMapper;
    }
}
