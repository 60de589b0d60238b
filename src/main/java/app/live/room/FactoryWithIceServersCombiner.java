package app.live.room;

import java.util.List;

import org.webrtc.PeerConnectionFactory;

/**
 * Unpacks the factory and ICE server list and hands them, with this flag holder, to
 * PeerConnectionSource. A null pair throws.
 */
public final class FactoryWithIceServersCombiner<T, R> implements q3.a.d0.j_2 {
    public final boolean $iceTurnOnly;

    public FactoryWithIceServersCombiner(boolean z) {
        this.$iceTurnOnly = z;
    }

    @Override
    public Object apply(Object obj) {
        j2.j_2 pair = (j2.j_2) obj;
        if (pair != null) {
            PeerConnectionFactory peerConnectionFactory = (PeerConnectionFactory) pair.f;
            List list = (List) pair.g;
            return q3.a.p.p(new PeerConnectionSource<>(this, list, peerConnectionFactory));
        }
        j2.y.d.i.j("<name for destructuring parameter 0>");
        throw null;
    }
}
