package app.live.room;

import app.live.event.message.MediaPublisherState;

/**
 * test is true only for CONNECTED. Every other status gives false, and null throws.
 */
public final class ConnectedStateFilter<T> implements q3.a.d0.k<MediaPublisherState.ConnectionStatus> {
    public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter<>();

    @Override
    public boolean test(MediaPublisherState.ConnectionStatus connectionStatus) {
        MediaPublisherState.ConnectionStatus connectionStatus2 = connectionStatus;
        if (connectionStatus2 != null) {
            return connectionStatus2 == MediaPublisherState.ConnectionStatus.CONNECTED;
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
