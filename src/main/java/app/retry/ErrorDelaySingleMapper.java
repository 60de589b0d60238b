/*
 * Observable counterpart of the Flowable error mapper: each error becomes a timer whose length
 * BackoffPolicy.nextDelay picks, or an error Observable when that call throws, which ends the
 * retryWhen sequence with the original throwable.
 */
package app.retry;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class ErrorDelaySingleMapper<T, R> implements Function {
    public final ObservableRetryMapper retryMapper;

    @Override
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        Observable<Long> delay;
        try {
            delay = Observable.timer(BackoffPolicy.nextDelay(retryMapper.backoffPolicy, throwable), TimeUnit.MILLISECONDS, SchedulerProvider.computation());
        } catch (Throwable error) {
            delay = Observable.error(error);
        }
        return delay;
    }

    public ErrorDelaySingleMapper(ObservableRetryMapper retryMapper) {
        this.retryMapper = retryMapper;
    }
}
