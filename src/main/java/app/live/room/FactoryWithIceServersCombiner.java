/*
 * Takes the (factory, ICE server list) pair zipped in WebRtcManager.connectPeers. It returns an
 * Observable created from a PeerConnectionSource that receives this combiner, holding the
 * disableDtlsSrtp flag, together with the ICE list and the factory.
 */
package app.live.room;

import java.util.List;

import org.webrtc.PeerConnectionFactory;

public final class FactoryWithIceServersCombiner<T, R> implements io.reactivex.functions.Function {
    public final boolean disableDtlsSrtp;

    public FactoryWithIceServersCombiner(boolean z) {
        this.disableDtlsSrtp = z;
    }

    @Override
    public Object apply(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        if (pair != null) {
            PeerConnectionFactory peerConnectionFactory = (PeerConnectionFactory) pair.getFirst();
            List list = (List) pair.getSecond();
            return io.reactivex.Observable.create(new PeerConnectionSource(this, list, peerConnectionFactory));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<name for destructuring parameter 0>");
        throw null;
    }
}
