/*
 * Turns the connected signal into a timer whose length is the next value from the shared
 * BackoffCounter; with initialDelay 1000 and maxDelay 8000, successive calls give 1000, 2000,
 * 4000, 8000, 8000.
 */
package app.retry;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class FlowableResetDelayMapper<T, R> implements Function {
    public final FlowableRetryWhenMapper retryHandler;

    @Override
    public Object apply(Object o) {
        return Flowable.timer(BackoffCounter.nextDelay(retryHandler.attemptsMapper.backoffCounter), TimeUnit.MILLISECONDS, SchedulerProvider.computation());
    }

    public FlowableResetDelayMapper(FlowableRetryWhenMapper retryHandler) {
        this.retryHandler = retryHandler;
    }
}
