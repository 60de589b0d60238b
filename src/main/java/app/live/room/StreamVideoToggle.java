package app.live.room;

import j2.y.d.i;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

/**
 * An enabled video flag maps to an empty stream. A disabled flag maps to the volume stream of this
 * MediaStream on the owner's connection.
 */
public final class StreamVideoToggle<T, R> implements q3.a.d0.j_2 {
    public final StreamPeerMapper owner;
    public final MediaStream stream;

    public StreamVideoToggle(StreamPeerMapper mapper, MediaStream mediaStream) {
        this.owner = mapper;
        this.stream = mediaStream;
    }

    @Override
    public Object apply(Object o) {
        Boolean videoEnabled = (Boolean) o;
        if (videoEnabled != null) {
            if (videoEnabled.booleanValue()) {
                q3.a.p empty = q3.a.e0.e.e.v.f;
                i.b(empty, "Observable.empty()");
                return empty;
            }
            WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
            PeerConnection connection = this.owner.connection;
            MediaStream it = this.stream;
            i.b(it, "it");
            return WebRtcManager.createVolumeStream(webRtcManager, connection, it, true);
        }
        i.j("videoEnabled");
        throw null;
    }
}
