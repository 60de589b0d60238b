/*
 * For each non-null media stream, switches to the owner's upstream flags through
 * StreamVideoToggle. Each new upstream value replaces the previous inner stream for this stream
 * and peer connection. A null stream is rejected by the Kotlin null check.
 */
package app.live.room;


import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

public final class StreamPeerMapper<T, R> implements io.reactivex.functions.Function {
    public final PeerEventMapper owner;
    public final PeerConnection connection;

    public StreamPeerMapper(PeerEventMapper mapper, PeerConnection peerConnection) {
        this.owner = mapper;
        this.connection = peerConnection;
    }

    @Override
    public Object apply(Object o) {
        MediaStream it = (MediaStream) o;
        if (it != null) {
            return this.owner.upstream.switchMap(new StreamVideoToggle<>(this, it));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
