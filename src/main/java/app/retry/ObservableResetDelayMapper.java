/*
 * Turns the connected signal into a timer whose length is the next value from the shared
 * BackoffCounter; with initialDelay 500 and maxDelay 3000, successive calls give 500, 1000, 2000,
 * 3000, 3000.
 */
package app.retry;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class ObservableResetDelayMapper<T, R> implements Function {
    public final ObservableRetryWhenMapper retryHandler;

    @Override
    public Object apply(Object o) {
        return Observable.timer(BackoffCounter.nextDelay(retryHandler.attemptsMapper.backoffCounter), TimeUnit.MILLISECONDS, SchedulerProvider.computation());
    }

    public ObservableResetDelayMapper(ObservableRetryWhenMapper retryHandler) {
        this.retryHandler = retryHandler;
    }
}
