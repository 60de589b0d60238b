package app.stomp.session;

import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;


/**
 * Turns each Future into an Observable with Observable.fromFuture, which blocks the subscribing
 * thread on get(). It emits the result or the failure, and ErrorHandler copies failures into the
 * connector's errors.
 */
public final class SubscribeErrorMapper<T, R> implements io.reactivex.functions.Function {
    public final BrokerConnector client;

    public SubscribeErrorMapper(BrokerConnector client) {
        this.client = client;
    }

    @Override
    public Object apply(Object o) {
        Future future = (Future) o;
        if (future == null) {
            Intrinsics.checkNotNullParameter(future, "future");
            throw null;
        }
        java.util.Objects.requireNonNull(future, "future is null");
        io.reactivex.Observable observable2 = io.reactivex.Observable.fromFuture(future);
        return observable2.doOnError(new ErrorHandler<>(this));
    }
}
