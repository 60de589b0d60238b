/*
 * Maps a Boolean to a delay. True gives an Observable that completes at once with no items; false
 * gives one that emits a single 0L after five seconds on the main-thread scheduler.
 */
package app.live.room;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;

import java.util.concurrent.TimeUnit;

public final class DelayIfFalseMapper<T, R> implements Function {
    public static final DelayIfFalseMapper INSTANCE = new DelayIfFalseMapper<>();

    @Override
    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        return bool.booleanValue() ? Observable.empty() : Observable.timer(5L, TimeUnit.SECONDS, SchedulerProvider.mainThread());
    }
}
