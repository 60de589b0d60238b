package app.stomp.session;

import io.netty.handler.codec.stomp.StompFrame;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.FutureListener;

public final class SubscribeFutureListener<V> implements FutureListener<StompFrame> {

    public final q3.a.q emitter;

    public SubscribeFutureListener(q3.a.q emitter) {
        this.emitter = emitter;
    }

    /**
     * Forwards each completed future; the emitter must be a q3.a.e0.e.e.i.a or the cast fails.
     */
    @Override
    public final void operationComplete(Future<StompFrame> future) {
        ((q3.a.e0.e.e.i.a) emitter).b(future);
    }
}
