package app.stomp.session;

import j2.y.d.i;

public final class ConnectedGate<T, R> implements q3.a.d0.j_2 {
    public final BrokerConnector client;

    public ConnectedGate(BrokerConnector client) {
        this.client = client;
    }

    @Override
    public Object apply(Object o) {
        Boolean it = (Boolean) o;
        if (it == null) {
            i.j("it");
            throw null;
        }
        q3.a.p source;
        // Maps true to client.sessions and false to v.f; a null value throws.
        if (it) {
            source = client.sessions;
        } else {
            source = q3.a.e0.e.e.v.f;
            i.b(source, "Observable.empty()");
        }
        return source;
    }
}
