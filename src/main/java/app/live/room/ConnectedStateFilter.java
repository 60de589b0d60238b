/*
 * Stateless stream filter that passes only publisher connection statuses equal to CONNECTED, so
 * downstream sees no other status. A null status throws instead of being filtered out.
 */
package app.live.room;

import app.live.event.message.MediaPublisherState;

public final class ConnectedStateFilter<T> implements io.reactivex.functions.Predicate<MediaPublisherState.ConnectionStatus> {
    public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter<>();

    @Override
    public boolean test(MediaPublisherState.ConnectionStatus connectionStatus) {
        MediaPublisherState.ConnectionStatus connectionStatus2 = connectionStatus;
        if (connectionStatus2 != null) {
            return connectionStatus2 == MediaPublisherState.ConnectionStatus.CONNECTED;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
