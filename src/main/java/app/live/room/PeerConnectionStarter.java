package app.live.room;

import app.media2.PeerConnectionObservables;
import org.webrtc.PeerConnection;

public final class PeerConnectionStarter<T, R> implements q3.a.d0.j_2 {
    public final PeerConnection peerConnection;

    public PeerConnectionStarter(PeerConnection peerConnection) {
        this.peerConnection = peerConnection;
    }

    @Override
    public final Object apply(Object obj) {
        // Each emitted Long starts a fresh stats observation of the same peer connection. Its
        // value is ignored.
        if (((Long) obj) != null) {
            return PeerConnectionObservables.observeStats(this.peerConnection, null);
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
