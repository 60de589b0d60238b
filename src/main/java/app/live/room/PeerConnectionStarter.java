/*
 * Maps each tick of a Long stream to the result of a new observeStats call on the held
 * PeerConnection. Each tick therefore starts its own stats query.
 */
package app.live.room;

import app.media2.PeerConnectionObservables;
import org.webrtc.PeerConnection;

public final class PeerConnectionStarter<T, R> implements io.reactivex.functions.Function {
    public final PeerConnection peerConnection;

    public PeerConnectionStarter(PeerConnection peerConnection) {
        this.peerConnection = peerConnection;
    }

    @Override
    public final Object apply(Object obj) {
        // A null tick throws instead of querying stats.
        if (((Long) obj) != null) {
            return PeerConnectionObservables.observeStats(this.peerConnection, null);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
