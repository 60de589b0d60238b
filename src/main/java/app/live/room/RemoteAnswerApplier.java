/*
 * Takes a session description provider and sets the description from its getLocalDescription as
 * the remote description of the stored peer connection.
 */
package app.live.room;

import app.media2.PeerConnectionObservables;
import app.media2.PublisherEvent.Published;
import org.webrtc.PeerConnection;

public final class RemoteAnswerApplier<T, R> implements io.reactivex.functions.Function {
    public final PeerConnection peerConnection;

    @Override
    public Object apply(Object obj) {
        WebRtcManager.SessionDescriptionProvider sessionDescriptionProvider = (WebRtcManager.SessionDescriptionProvider) obj;
        if (sessionDescriptionProvider == null) {
            throw null;
        }
        // startWith emits Published, wrapping the provider, before anything from setting the
        // description, so observers see the published event first.
        return PeerConnectionObservables.observeSetRemoteDescription(this.peerConnection, sessionDescriptionProvider.getLocalDescription()).toObservable().startWith(new Published<>(sessionDescriptionProvider));
    }

    public RemoteAnswerApplier(PeerConnection peerConnection2) {
        this.peerConnection = peerConnection2;
    }
}
