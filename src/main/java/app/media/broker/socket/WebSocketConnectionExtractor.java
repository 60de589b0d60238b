package app.media.broker.socket;

import com.galtedor.bora.api.client.model.MediaBrokerConnectionInfo;

public final class WebSocketConnectionExtractor<T, R> implements q3.a.d0.j_2<MediaBrokerWebSocket, MediaBrokerConnectionInfo> {
    public static final WebSocketConnectionExtractor INSTANCE = new WebSocketConnectionExtractor<>();

    @Override
    public MediaBrokerConnectionInfo apply(MediaBrokerWebSocket webSocket) {
        return webSocket.connectionInfo;
    }
}
