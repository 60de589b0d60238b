package app.media.broker.socket;

import com.galtedor.bora.api.client.model.MediaBrokerConnectionInfo;

import io.reactivex.Single;
import okhttp3.WebSocket;

/**
 * Holds the client's one socket to the media broker. The socket is opened on first use from the
 * connection info and reused until it closes or fails; the next use then opens a new one.
 */
public final class ClientHolder {
    public final MediaBrokerClient client;
    public final Single<MediaBrokerConnectionInfo> connectionInfo;
    private Single<MediaBrokerWebSocket> socket;
    private MediaBrokerWebSocket opened;

    public ClientHolder(MediaBrokerClient client, Single<MediaBrokerConnectionInfo> connectionInfo) {
        this.client = client;
        this.connectionInfo = connectionInfo;
    }

    public MediaBrokerClient getClient() {
        return this.client;
    }

    /** The open socket, opening it first when there is none. */
    public Single<MediaBrokerWebSocket> observeGet() {
        return Single.defer(() -> {
            synchronized (this) {
                if (this.socket == null) {
                    this.socket = this.connectionInfo.map(new WebSocketConnector<MediaBrokerConnectionInfo, MediaBrokerWebSocket>(this))
                            .doOnSuccess(this::opened)
                            .doOnError(error -> reset())
                            .cache();
                }
                return this.socket;
            }
        });
    }

    private synchronized void opened(MediaBrokerWebSocket webSocket) {
        this.opened = webSocket;
    }

    private synchronized void reset() {
        if (this.opened == null) {
            this.socket = null;
        }
    }

    /** Forgets the socket if it is the held one; true when it was. */
    public synchronized boolean forget(WebSocket webSocket) {
        if (this.opened != null && this.opened.delegate == webSocket) {
            this.opened = null;
            this.socket = null;
            return true;
        }
        return false;
    }

    /** Breaks the held socket off at once. */
    public synchronized void cancel() {
        if (this.opened != null) {
            this.opened.cancel();
        }
        this.opened = null;
        this.socket = null;
    }

    /** Closes the held socket normally. */
    public synchronized void close() {
        if (this.opened != null) {
            this.opened.close(1000, null);
        }
        this.opened = null;
        this.socket = null;
    }
}
