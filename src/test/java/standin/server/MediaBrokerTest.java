package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The media broker stand-in over OkHttp's WebSocket, as the app connects to it. */
public class MediaBrokerTest {
    private StandInServer server;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private final class Client extends WebSocketListener {
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        final WebSocket socket;

        Client(String hakunaId, String token) {
            socket = http.newWebSocket(new Request.Builder().url(server.mediaBrokerUri())
                    .header("Authorization", Credentials.basic(hakunaId, token)).build(), this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received.add(Json.read(text.getBytes()));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            received.add(response == null ? t : response.code());
        }

        Object next() throws InterruptedException {
            Object o = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(o);
            return o;
        }

        JsonNode call(String json) throws InterruptedException {
            socket.send(json);
            return (JsonNode) next();
        }
    }

    @Test
    public void publishedStreamIsViewedAndRepublishRestartsViews() throws Exception {
        State.User host = server.state().addUser("host", "Host");
        State.User viewer = server.state().addUser("viewer", "Viewer");
        Client pub = new Client("host", server.state().newToken(host));
        JsonNode published = pub.call("{\"id\":\"1\",\"request\":\"publishStream\",\"offer\":\"v=0\\r\\na=sendrecv\\r\\na=setup:actpass\\r\\n\","
                + "\"audioEnabled\":true,\"videoEnabled\":true,\"userData\":{\"hakunaId\":\"host\"}}");
        assertEquals("ok", published.get("status").asText());
        assertEquals("1", published.get("id").asText());
        assertTrue(published.get("answer").asText().contains("a=recvonly"));
        String streamId = published.get("streamId").asText(), token = published.get("token").asText();

        Client view = new Client("viewer", server.state().newToken(viewer));
        JsonNode created = view.call("{\"id\":\"a\",\"request\":\"createView\",\"streamId\":\"" + streamId
                + "\",\"playAudio\":true,\"playVideo\":true,\"playoutMode\":\"x\"}");
        assertTrue(created.get("offer").asText().contains("a=sendonly"));
        String viewId = created.get("viewId").asText();
        assertEquals("ok", view.call("{\"id\":\"b\",\"request\":\"startStream\",\"viewId\":\"" + viewId + "\",\"streamId\":\""
                + streamId + "\",\"answer\":\"v=0\",\"userData\":{}}").get("status").asText());
        assertEquals(3, view.call("{\"id\":\"c\",\"request\":\"destroyView\",\"viewId\":\"nope\"}").get("errorCode").asInt());

        pub.call("{\"id\":\"2\",\"request\":\"publishStream\",\"offer\":\"v=1\",\"streamId\":\"" + streamId + "\",\"token\":\"" + token
                + "\",\"audioEnabled\":true,\"videoEnabled\":false,\"userData\":{}}");
        JsonNode restart = (JsonNode) view.next();
        assertEquals("restartNeeded", restart.get("event").asText());
        assertEquals(viewId, restart.get("viewId").asText());

        assertEquals(401, new Client("viewer", "bad").next());
        pub.socket.close(1000, null);
        view.socket.close(1000, null);
    }
}
