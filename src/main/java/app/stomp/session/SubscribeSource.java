package app.stomp.session;

import io.netty.handler.codec.stomp.StompFrame;

import java.util.concurrent.Future;

/**
 * Each subscription replaces the client's single responseListener with one bound to its own
 * emitter. Only the latest subscriber receives response futures, and earlier emitters stop getting
 * them.
 */
public final class SubscribeSource<T> implements io.reactivex.ObservableOnSubscribe<Future<StompFrame>> {

    public final StompClient client;

    public SubscribeSource(StompClient client) {
        this.client = client;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<Future<StompFrame>> it) {
        client.responseListener = new SubscribeFutureListener<>(it);
    }
}
