package app.live.room;

import app.data.optional.Optional;
import app.media2.PeerConnectionObservables;

/**
 * Hands the received bitrate list to the event's peer connection. Whether anything is applied is
 * left to observeSetSimulcastVideoStreamBitrateIfNeeded.
 */
public final class BitrateInfoMapper<T, R> implements q3.a.d0.j_2 {
    public final WebRtcManager.PeerConnectionEvent reportSource;

    @Override
    public Object apply(Object obj) {
        Optional optional = (Optional) obj;
        // A null Optional throws, while an empty one is still passed on.
        if (optional == null) {
            j2.y.d.i.j("bitrateInfos");
            throw null;
        }
        w3.a.a.a_2 tree = w3.a.a.c;
        return PeerConnectionObservables.observeSetSimulcastVideoStreamBitrateIfNeeded(this.reportSource.getPeerConnection(), optional);
    }

    public BitrateInfoMapper(WebRtcManager.PeerConnectionEvent peerConnectionEvent) {
        this.reportSource = peerConnectionEvent;
    }
}
