package app.stomp.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate that keeps only LoginCredentials whose destination equals the one given at
 * construction. Intrinsics.areEqual uses equals and treats two nulls as equal.
 */
public final class DestinationFilter<T> implements io.reactivex.functions.Predicate {

    public final String destination;

    public DestinationFilter(String destination) {
        this.destination = destination;
    }

    @Override
    public boolean test(Object o) {
        BrokerConnector.LoginCredentials it = (BrokerConnector.LoginCredentials) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return Intrinsics.areEqual(it.destination, destination);
    }
}
