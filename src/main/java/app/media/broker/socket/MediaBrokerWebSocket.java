package app.media.broker.socket;

import com.galtedor.bora.api.client.model.MediaBrokerConnectionInfo;

/**
 * Pairs a socket with the connection info it was opened for. Sending and closing pass straight to
 * the delegate.
 */
public final class MediaBrokerWebSocket implements s3.q0 {
    public final s3.q0 delegate;
    public final MediaBrokerConnectionInfo connectionInfo;

    public MediaBrokerWebSocket(s3.q0 delegate, MediaBrokerConnectionInfo connectionInfo) {
        this.delegate = delegate;
        this.connectionInfo = connectionInfo;
    }

    @Override
    public boolean a(String text) {
        return this.delegate.a(text);
    }

    @Override
    public boolean close(int code, String reason) {
        return this.delegate.close(code, reason);
    }

    @Override
    public String toString() {
        // The text holds only Object.hashCode, for example "MediaBrokerWebSocket@12345678", and
        // never the connection info.
        return j.d.b.a.a.K("MediaBrokerWebSocket@").append(hashCode()).toString();
    }
}
