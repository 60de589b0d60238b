package app.stomp.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a BrokerConnector and reads its sessions field on every apply, not at construction, when
 * the incoming flag is true.
 */
public final class ConnectedGate<T, R> implements io.reactivex.functions.Function {
    public final BrokerConnector client;

    public ConnectedGate(BrokerConnector client) {
        this.client = client;
    }

    @Override
    public Object apply(Object o) {
        // Unchecked cast: a non-Boolean input throws ClassCastException before the null check.
        Boolean it = (Boolean) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        io.reactivex.Observable source;
        // Maps true to client.sessions and false to Observable.empty(); a null value throws.
        if (it) {
            source = client.sessions;
        } else {
            source = io.reactivex.Observable.empty();
            Intrinsics.checkNotNullExpressionValue(source, "Observable.empty()");
        }
        return source;
    }
}
