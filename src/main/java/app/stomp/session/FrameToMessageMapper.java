package app.stomp.session;

import io.netty.handler.codec.stomp.StompFrame;
import io.netty.handler.codec.stomp.StompHeaders;

import j2.y.d.i;

import java.nio.charset.Charset;

import w3.a.a;

public final class FrameToMessageMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public static final FrameToMessageMapper INSTANCE = new FrameToMessageMapper<>();

    @Override
    public Object apply(Object o) {
        StompFrame frame = (StompFrame) o;
        if (frame == null) {
            i.j("frame");
            throw null;
        }
        // The finally releases the reference-counted frame even if reading the header or body
        // throws.
        try {
            a.a_2 logger = a.c;
            String destination = frame.headers().getAsString(StompHeaders.DESTINATION);
            String msg = frame.content().toString(Charset.forName("UTF-8"));

            i.b(destination, "destination");
            i.b(msg, "msg");
            // Destination goes into username and the body into passcode; DestinationFilter and
            // DestinationMapper read them back.
            return new BrokerConnector.LoginCredentials(destination, msg);
        } finally {
            frame.release();
        }
    }
}
