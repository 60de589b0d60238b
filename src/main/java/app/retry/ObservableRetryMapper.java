package app.retry;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * retryWhen handler for [Observable]s: each error re-subscribes to the source,
 * delayed by value specified in [BackoffPolicy].
 */
public final class ObservableRetryMapper<T, R> implements Function {
    public final BackoffPolicy backoffPolicy;

    @Override
    public Object apply(Object o) {
        Observable errors = (Observable) o;
        // No delayErrors and unbounded concurrency, so a failed delay ends the stream at once and
        // timers never queue.
        return errors.flatMap(new ErrorDelaySingleMapper<>(this), false, Integer.MAX_VALUE);
    }

    public ObservableRetryMapper(BackoffPolicy backoffPolicy) {
        this.backoffPolicy = backoffPolicy;
    }
}
