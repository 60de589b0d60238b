package app.stomp.session;

import j2.y.d.i;

public final class DestinationFilter<T> implements q3.a.d0.k {

    public final String destination;

    public DestinationFilter(String destination) {
        this.destination = destination;
    }

    @Override
    public boolean test(Object o) {
        BrokerConnector.LoginCredentials it = (BrokerConnector.LoginCredentials) o;
        if (it == null) {
            i.j("it");
            throw null;
        }
        // Compares username, which FrameToMessageMapper fills with the frame destination, against
        // destination.
        return i.a(it.username, destination);
    }
}
