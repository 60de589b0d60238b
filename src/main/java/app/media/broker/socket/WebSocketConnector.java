/*
 * Connects to the media broker for each set of connection info it receives. It builds a basic
 * Authorization header from the info's id and pass and opens an OkHttp web socket to the given
 * server. The client's shared listener receives the socket's events, and the socket is returned
 * wrapped together with the info.
 */
package app.media.broker.socket;

import com.galtedor.bora.api.client.model.MediaBrokerConnectionInfo;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Maps media broker info into a [MediaBrokerWebSocket] that connects to the broker server with basic authorization.
 */
public final class WebSocketConnector<T, R> implements io.reactivex.functions.Function<T, R> {
    public final ClientHolder owner;

    public WebSocketConnector(ClientHolder owner) {
      this.owner = owner;
    }

    @Override
    public Object apply(Object o) {
      MediaBrokerConnectionInfo info = (MediaBrokerConnectionInfo) o;
      String server = info.getServer();
      String id = info.getId();
      String pass = info.getPass();
      // Credentials are encoded as ISO-8859-1 before Base64, so characters outside that charset
      // cannot be sent as given.
      Charset charset = StandardCharsets.ISO_8859_1;
      String auth = Credentials.basic(id, pass, charset);
      Request.Builder builder = new Request.Builder();
      // OkHttp's url(String) accepts ws and wss schemes; a malformed server string throws
      // IllegalArgumentException here.
      builder.url(server);
      builder.header("Authorization", auth);
      Request req = builder.build();
      MediaBrokerClient client = this.owner.getClient();
      OkHttpClient httpClient = client.httpClient;
      WebSocketListener listener = client.getWebSocketListener();
      // Starts the upgrade request; failures are reported to the listener.
      WebSocket ws = httpClient.newWebSocket(req, listener);
      // The socket is returned before its handshake finishes, so an open connection cannot be
      // assumed at this point.
      return new MediaBrokerWebSocket(ws, info);
    }
}
