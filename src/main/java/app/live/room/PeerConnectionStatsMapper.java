/*
 * Rx mapper that ignores the value it receives and switches to the volume Observable for a fixed
 * peer connection, media stream and enabled flag.
 */
package app.live.room;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

import app.media2.PeerConnectionObservables;

public final class PeerConnectionStatsMapper<T, R> implements io.reactivex.functions.Function {
    public final PeerConnection connection;
    public final MediaStream stream;
    public final boolean enabled;

    @Override
    public Object apply(Object o) {
        // Every upstream emission returns a new volume Observable built from the same three
        // fields.
        return PeerConnectionObservables.observeStreamVolume(this.connection, this.stream, this.enabled);
    }

    public PeerConnectionStatsMapper(PeerConnection connection, MediaStream stream, boolean enabled) {
        this.connection = connection;
        this.stream = stream;
        this.enabled = enabled;
    }
}
