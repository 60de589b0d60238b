package app.stomp.session;

import io.reactivex.functions.Consumer;

/**
 * Forwards each error from the future-backed stream built by SubscribeErrorMapper to the
 * connector's errors subject; doOnError still passes the error downstream.
 */
public final class ErrorHandler<T> implements Consumer {

    public final SubscribeErrorMapper owner;

    public ErrorHandler(SubscribeErrorMapper owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        this.owner.client.errors.onNext(it);
    }
}
