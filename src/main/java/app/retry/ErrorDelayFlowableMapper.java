/*
 * Maps each upstream error to a timer Flowable whose length comes from the shared BackoffPolicy,
 * so a retryWhen flatMap re-subscribes once that delay passes.
 */
package app.retry;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class ErrorDelayFlowableMapper<T, R> implements Function {
    public final FlowableRetryMapper retryMapper;

    @Override
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        Flowable<Long> delay;
        try {
            // nextDelay rethrows the original throwable when attempts run out or shouldRetry
            // refuses it; the catch turns that into an error emission that ends retrying.
            delay = Flowable.timer(BackoffPolicy.nextDelay(retryMapper.backoffPolicy, throwable), TimeUnit.MILLISECONDS, SchedulerProvider.computation());
        } catch (Throwable error) {
            // In case we exceed maxAttempts or the error is not retryable, emit the error.
            delay = Flowable.error(error);
        }
        return delay;
    }

    public ErrorDelayFlowableMapper(FlowableRetryMapper retryMapper) {
        this.retryMapper = retryMapper;
    }
}
