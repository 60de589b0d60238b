/*
 * A Kotlin zero-argument function that, on each invoke, builds a new Single. That Single calls the
 * wrapped function on subscription, on the given scheduler. Its result type matches the factory
 * that ExpiringCache takes.
 */
package app.cache;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyInvoker<T> extends Lambda<Single<T>> implements Function0<Single<T>> {
    public final Function0<T> function;
    public final Scheduler scheduler;

    @Override
    public Single<T> invoke() {
        Function0<T> function = this.function;
        Callable<T> callable = function != null ? new InvokeCallable<>(function) : null;
        return Single.fromCallable(callable).subscribeOn(scheduler);
    }

    public LazyInvoker(Function0<T> function, Scheduler scheduler) {
        // Arity 0, for Kotlin's Lambda base class.
        super(0);
        this.function = function;
        this.scheduler = scheduler;
    }
}
