package app.stomp.session;

import java.util.concurrent.Future;

import j2.y.d.i;

import q3.a.e0.b.a;
import q3.a.e0.b.b;
import q3.a.e0.e.e.f0;

/**
 * Wraps each receipt future in an f0 observable; a null future throws.
 */
public final class SubscribeErrorMapper<T, R> implements q3.a.d0.j_2 {
    public final BrokerConnector client;

    public SubscribeErrorMapper(BrokerConnector client) {
        this.client = client;
    }

    @Override
    public Object apply(Object o) {
        Future future = (Future) o;
        if (future == null) {
            i.j("future");
            throw null;
        }
        b.b(future, "future is null");
        q3.a.p observable2 = new f0<>(future, 0L, null);
        // Only the error slot is custom: ErrorHandler sends failures to client.errors.
        return observable2.z(a.d, new ErrorHandler<>(this), a.c, a.c);
    }
}
