package app.live.room;

import org.webrtc.PeerConnection;
import org.webrtc.StatsReport;

import app.media2.PeerConnectionObservables;
import io.reactivex.SingleSource;

/**
 * Each tick of WebRtcManager's stats stream asks the connection for its stats (all tracks).
 */
public final class StatsMapper<T, R> implements io.reactivex.functions.Function<Object, SingleSource<StatsReport[]>> {
    public final PeerConnection connection;

    public StatsMapper(PeerConnection connection) {
        this.connection = connection;
    }

    @Override
    public SingleSource<StatsReport[]> apply(Object tick) {
        return PeerConnectionObservables.observeStats(connection, null);
    }
}
