package app.stomp.session;

import kotlin.jvm.internal.Intrinsics;


/**
 * Maps a successful subscription's StompSession to an Observable that never emits or ends. Holding
 * it keeps the subscription open, and disposing it runs SubscribeTask.
 */
public final class SubscribeMapper<T, R> implements io.reactivex.functions.Function {
    public final BrokerConnector client;
    public final String destination;

    public SubscribeMapper(BrokerConnector client, String destination) {
        this.client = client;
        this.destination = destination;
    }

    @Override
    public Object apply(Object o) {
        BrokerConnector.StompSession subsResult = (BrokerConnector.StompSession) o;
        if (subsResult == null) {
            Intrinsics.checkNotNullParameter(subsResult, "subsResult");
            throw null;
        }
        return io.reactivex.Observable.never().doOnDispose(new SubscribeTask(this, subsResult));
    }
}
