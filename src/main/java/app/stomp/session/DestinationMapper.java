package app.stomp.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared function that reduces a LoginCredentials to its body field. FrameToMessageMapper builds
 * these values from a frame's destination header and UTF-8 content.
 */
public final class DestinationMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final DestinationMapper INSTANCE = new DestinationMapper<>();

    @Override
    public Object apply(Object o) {
        BrokerConnector.LoginCredentials it = (BrokerConnector.LoginCredentials) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return it.body;
    }
}
