/*
 * Supplies the Single that WebRtcManager's iceServerProvider cache runs to fetch ICE servers. It
 * calls getIceServerInfo, maps the response with IceServerMapper, and hands the result to
 * ListLogger.
 */
package app.live.room;

import com.galtedor.bora.api.client.service.HakunaApi;

import java.util.List;

import org.webrtc.PeerConnection;

import app.api.ApiClient;

public final class IceServerSupplier extends kotlin.jvm.internal.Lambda<io.reactivex.Single<List<? extends PeerConnection.IceServer>>> implements kotlin.jvm.functions.Function0<io.reactivex.Single<List<? extends PeerConnection.IceServer>>> {
    public static final IceServerSupplier INSTANCE = new IceServerSupplier();

    public IceServerSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public io.reactivex.Single<List<? extends PeerConnection.IceServer>> invoke() {
        // onErrorReturnItem turns any request or mapping failure into an empty list. connectPeers
        // then still zips and proceeds, just with no ICE servers.
        return ApiClient.createApi(HakunaApi.class).getIceServerInfo().map(IceServerMapper.INSTANCE).onErrorReturnItem(kotlin.collections.CollectionsKt.emptyList()).doOnSuccess(ListLogger.INSTANCE);
    }
}
