package app.retry;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class RetryAttemptsFlatMapper<T, R> implements Function {
    public final BackoffCounter backoffCounter;

    @Override
    public Object apply(Object o) {
        Flowable attempts = (Flowable) o;
        // switchMap drops the pending network wait when a newer error arrives, so only the latest
        // retry runs.
        return attempts.switchMap(new FlowableRetryWhenMapper<>(this));
    }

    public RetryAttemptsFlatMapper(BackoffCounter backoffCounter) {
        this.backoffCounter = backoffCounter;
    }
}
