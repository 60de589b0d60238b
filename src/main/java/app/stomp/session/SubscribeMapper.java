package app.stomp.session;

import j2.y.d.i;

import q3.a.e0.e.e.r0;

/**
 * Maps each session to r0.f.x of a SubscribeTask bound to this client, destination and that
 * session; null sessions throw.
 */
public final class SubscribeMapper<T, R> implements q3.a.d0.j_2 {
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
            i.j("subsResult");
            throw null;
        }
        return r0.f.x(new SubscribeTask(this, subsResult));
    }
}
