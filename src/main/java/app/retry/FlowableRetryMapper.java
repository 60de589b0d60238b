package app.retry;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * retryWhen handler for [Flowable]s: each error re-subscribes to the source,
 * delayed by value specified in [BackoffPolicy].
 */
public final class FlowableRetryMapper<T, R> implements Function<Flowable<Throwable>, Publisher<?>> {
    public final BackoffPolicy backoffPolicy;

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        // flatMap gives each error its own timer, while the shared BackoffPolicy counts attempts
        // across all of them.
        return errors.flatMap(new ErrorDelayFlowableMapper<>(this));
    }

    public FlowableRetryMapper(BackoffPolicy backoffPolicy) {
        this.backoffPolicy = backoffPolicy;
    }
}
