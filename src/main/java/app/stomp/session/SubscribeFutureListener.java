package app.stomp.session;

import io.netty.handler.codec.stomp.StompFrame;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.FutureListener;

public final class SubscribeFutureListener<V> implements FutureListener<StompFrame> {

    public final io.reactivex.ObservableEmitter emitter;

    public SubscribeFutureListener(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * Forwards each completed future; the emitter must be a io.reactivex.ObservableEmitter or the cast fails.
     */
    @Override
    public final void operationComplete(Future<StompFrame> future) {
        ((io.reactivex.ObservableEmitter) emitter).onNext(future);
    }
}
