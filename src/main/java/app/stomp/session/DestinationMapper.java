package app.stomp.session;

import j2.y.d.i;

public final class DestinationMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public static final DestinationMapper INSTANCE = new DestinationMapper<>();

    @Override
    public Object apply(Object o) {
        BrokerConnector.LoginCredentials it = (BrokerConnector.LoginCredentials) o;
        if (it == null) {
            i.j("it");
            throw null;
        }
        // passcode holds the frame body as set by FrameToMessageMapper.
        return it.passcode;
    }
}
