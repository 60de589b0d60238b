/*
 * Stateless mapper that reads the connection info a MediaBrokerWebSocket was built with.
 * PublishStreamSource uses it to start offers from the current socket's connection.
 */
package app.media.broker.socket;

import com.galtedor.bora.api.client.model.MediaBrokerConnectionInfo;

public final class WebSocketConnectionExtractor<T, R> implements io.reactivex.functions.Function<MediaBrokerWebSocket, MediaBrokerConnectionInfo> {
    public static final WebSocketConnectionExtractor INSTANCE = new WebSocketConnectionExtractor<>();

    @Override
    public MediaBrokerConnectionInfo apply(MediaBrokerWebSocket webSocket) {
        return webSocket.connectionInfo;
    }
}
