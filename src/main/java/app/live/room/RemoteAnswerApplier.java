package app.live.room;

import app.media2.PeerConnectionObservables;
import app.media2.Published;
import org.webrtc.PeerConnection;

/**
 * Turns an answer into the remote-description step on peerConnection; the provider itself is
 * carried on inside a Published.
 */
public final class RemoteAnswerApplier<T, R> implements q3.a.d0.j_2 {
    public final PeerConnection peerConnection;

    @Override
    public Object apply(Object obj) {
        WebRtcManager.SessionDescriptionProvider sessionDescriptionProvider = (WebRtcManager.SessionDescriptionProvider) obj;
        // A null answer throws instead of reaching the peer connection.
        if (sessionDescriptionProvider == null) {
            j2.y.d.i.j("answer");
            throw null;
        }
        return PeerConnectionObservables.observeSetRemoteDescription(this.peerConnection, sessionDescriptionProvider.getLocalDescription()).L().Z(new Published<>(sessionDescriptionProvider));
    }

    public RemoteAnswerApplier(PeerConnection peerConnection2) {
        this.peerConnection = peerConnection2;
    }
}
