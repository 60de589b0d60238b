package app.stomp.session;

import io.netty.handler.codec.stomp.StompFrame;
import io.netty.handler.codec.stomp.StompHeaders;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

import timber.log.Timber;

/**
 * Converts an incoming STOMP frame into a LoginCredentials built from its destination header and
 * its body decoded as UTF-8. The finally block releases the frame even when reading fails, so each
 * frame passed in is consumed and must not be used afterwards.
 */
public final class FrameToMessageMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final FrameToMessageMapper INSTANCE = new FrameToMessageMapper<>();

    @Override
    public Object apply(Object o) {
        StompFrame frame = (StompFrame) o;
        if (frame == null) {
            Intrinsics.checkNotNullParameter(frame, "frame");
            throw null;
        }
        try {
            Timber.Tree logger = Timber.asTree();
            String destination = frame.headers().getAsString(StompHeaders.DESTINATION);
            // toString copies the bytes into a new String, so msg stays valid after release.
            String msg = frame.content().toString(Charset.forName("UTF-8"));

            // getAsString returns null when the destination header is missing, and this check then
            // throws.
            Intrinsics.checkNotNullExpressionValue(destination, "destination");
            Intrinsics.checkNotNullExpressionValue(msg, "msg");
            return new BrokerConnector.LoginCredentials(destination, msg);
        } finally {
            frame.release();
        }
    }
}
