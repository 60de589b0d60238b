package app.live.room;

import com.galtedor.bora.api.client.service.HakunaApi;

import java.util.List;

import org.webrtc.PeerConnection;

import app.api.ApiClient;

/**
 * Fetches ICE servers from the API and builds a new API client on each call. iceServerProvider
 * holds the result for one hour.
 */
public final class IceServerSupplier extends j2.y.d.j_2 implements j2.y.c.a<q3.a.v<List<? extends PeerConnection.IceServer>>> {
    public static final IceServerSupplier INSTANCE = new IceServerSupplier();

    public IceServerSupplier() {
        super(0);
    }

    @Override // j2.y.c.a
    public q3.a.v<List<? extends PeerConnection.IceServer>> invoke() {
        return ApiClient.createApi(HakunaApi.class).getIceServerInfo().y(IceServerMapper.instance).C(j2.u.m.f).p(ListLogger.instance);
    }
}
