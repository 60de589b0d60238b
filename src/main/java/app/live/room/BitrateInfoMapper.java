/*
 * Maps each Optional from upstream to the stream returned by
 * PeerConnectionObservables.observeSetSimulcastVideoStreamBitrateIfNeeded. That call gets the peer
 * connection of the stored event together with the Optional.
 */
package app.live.room;

import app.data.optional.Optional;
import app.media2.PeerConnectionObservables;

public final class BitrateInfoMapper<T, R> implements io.reactivex.functions.Function {
    public final WebRtcManager.PeerConnectionEvent reportSource;

    @Override
    public Object apply(Object obj) {
        Optional optional = (Optional) obj;
        if (optional == null) {
            throw null;
        }
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        // The peer connection is read from the event on every apply, not captured when the mapper
        // is built.
        return PeerConnectionObservables.observeSetSimulcastVideoStreamBitrateIfNeeded(this.reportSource.getPeerConnection(), optional);
    }

    public BitrateInfoMapper(WebRtcManager.PeerConnectionEvent peerConnectionEvent) {
        this.reportSource = peerConnectionEvent;
    }
}
