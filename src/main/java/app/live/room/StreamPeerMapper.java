package app.live.room;

import j2.y.d.i;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

/**
 * For each MediaStream, maps the owner's upstream values through a StreamVideoToggle bound to this
 * connection and stream.
 */
public final class StreamPeerMapper<T, R> implements q3.a.d0.j_2 {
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
            return this.owner.upstream.d0(new StreamVideoToggle<>(this, it));
        }
        i.j("it");
        throw null;
    }
}
