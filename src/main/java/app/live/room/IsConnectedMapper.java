/*
 * Maps a publisher connection status to true for CONNECTED and to false for every other status.
 */
package app.live.room;

import app.live.event.message.MediaPublisherState;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class IsConnectedMapper<T, R> implements Function {
    public static final IsConnectedMapper INSTANCE = new IsConnectedMapper<>();

    public IsConnectedMapper() {
    }

    @Override
    public Object apply(Object obj) {
        MediaPublisherState.ConnectionStatus connectionStatus = (MediaPublisherState.ConnectionStatus) obj;
        if (connectionStatus != null) {
            return Boolean.valueOf(connectionStatus == MediaPublisherState.ConnectionStatus.CONNECTED);
        }
        // A null status reaches this Kotlin null check with null and then throws, so a null is
        // never mapped to false.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
