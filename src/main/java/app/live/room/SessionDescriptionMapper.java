/*
 * Maps each session description to the stream that sets it as the local description on the held
 * peer connection, so that step can run inside one reactive chain. A null description throws.
 */
package app.live.room;

import app.media2.PeerConnectionObservables;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public final class SessionDescriptionMapper<T, R> implements io.reactivex.functions.Function {
    public final PeerConnection connection;

    public SessionDescriptionMapper(PeerConnection peerConnection) {
        this.connection = peerConnection;
    }

    @Override
    public Object apply(Object obj) {
        SessionDescription sessionDescription = (SessionDescription) obj;
        if (sessionDescription != null) {
            return PeerConnectionObservables.observeSetLocalDescription(this.connection, sessionDescription);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
