/*
 * Wraps an OkHttp WebSocket together with the connection info it was opened with, so later steps
 * can read that info from the socket itself. Every WebSocket call is forwarded unchanged to the
 * delegate.
 */
package app.media.broker.socket;

import com.galtedor.bora.api.client.model.MediaBrokerConnectionInfo;

public final class MediaBrokerWebSocket implements okhttp3.WebSocket {
    public final okhttp3.WebSocket delegate;
    /**
     * Read by WebSocketConnectionExtractor to recover which broker connection this socket belongs
     * to.
     */
    public final MediaBrokerConnectionInfo connectionInfo;

    public MediaBrokerWebSocket(okhttp3.WebSocket delegate, MediaBrokerConnectionInfo connectionInfo) {
        this.delegate = delegate;
        this.connectionInfo = connectionInfo;
    }

    @Override
    public boolean send(String text) {
        return this.delegate.send(text);
    }

    @Override
    public boolean send(okio.ByteString bytes) {
        return this.delegate.send(bytes);
    }

    @Override
    public okhttp3.Request request() {
        return this.delegate.request();
    }

    @Override
    public long queueSize() {
        return this.delegate.queueSize();
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean close(int code, String reason) {
        return this.delegate.close(code, reason);
    }

    @Override
    public String toString() {
        // Built from the identity hash only; neither the request nor the connection info appears
        // in it.
        return new StringBuilder("MediaBrokerWebSocket@").append(hashCode()).toString();
    }
}
