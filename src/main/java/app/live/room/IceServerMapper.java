/*
 * Converts the server's ICE server list into WebRTC IceServer objects, one per entry and in the
 * same order. An empty list yields an empty result.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.IceServerInfo;
import com.galtedor.bora.api.client.model.IceServerInfoListResponse;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.PeerConnection;

import io.reactivex.functions.Function;

public final class IceServerMapper<T, R> implements Function<IceServerInfoListResponse, List<PeerConnection.IceServer>> {
    public static final IceServerMapper INSTANCE = new IceServerMapper();

    public IceServerMapper() {
    }

    @Override
    public List<PeerConnection.IceServer> apply(IceServerInfoListResponse response) {
        Iterable<IceServerInfo> iceServers = response.getIceServers();
        // The initial capacity is the source size when the source is a Collection, and 10
        // otherwise.
        List<PeerConnection.IceServer> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iceServers, 10));
        for (IceServerInfo iceServerInfo : iceServers) {
            // Each server gets its URI, username and password, plus the secure TLS certificate
            // policy rather than a relaxed one.
            PeerConnection.TlsCertPolicy policy = PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE;
            arrayList.add(PeerConnection.IceServer.builder(iceServerInfo.getUri()).setUsername(iceServerInfo.getUsername()).setPassword(iceServerInfo.getPassword()).setTlsCertPolicy(policy).createIceServer());
        }
        return arrayList;
    }
}
