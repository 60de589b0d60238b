package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server stand-in called over HTTP and STOMP as the app calls it. */
public class StandInServerTest {
    private StandInServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HttpResponse<String> call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private JsonNode json(HttpResponse<String> r) throws Exception {
        return Json.MAPPER.readTree(r.body());
    }

    @Test
    public void visitorBrowsesRoomsAndVersionGateFollowsMinimum() throws Exception {
        assertEquals(0, json(call("GET", "version", null, null)).at("/minVersion/code").asInt());
        server.state().setMinVersion(7, "7.0.0");
        assertEquals(7, json(call("GET", "version", null, null)).at("/minVersion/code").asInt());

        // Without a session the list answers 10006, which sends the app to visitor login.
        HttpResponse<String> denied = call("POST", "v1/live-room/list/search/featured", null, "{}");
        assertEquals(10006, json(denied).get("code").asInt());

        JsonNode login = json(call("POST", "visitor-login", null, "{\"countryCode\":\"KR\"}"));
        String token = login.get("token").asText();
        assertEquals(server.stompUri(), login.at("/stompBrokerConnectionInfo/uri").asText());

        State.User host = server.state().addUser("host1", "Host One");
        State.Room room = server.state().addRoom(host, "Hello room");
        JsonNode page = json(call("POST", "v1/live-room/list/search/featured?size=10", token, "{}"));
        assertEquals(1, page.get("rooms").size());
        assertEquals(room.roomId, page.at("/rooms/0/roomId").asLong());
        assertEquals("Hello room", page.at("/rooms/0/name").asText());

        assertEquals("Host One", json(call("GET", "users/host1", token, null)).get("displayName").asText());
        assertEquals(403, call("GET", "face-beauty/Ulsee/libraries/keys", token, null).statusCode());
    }

    /** One STOMP frame, up to its NUL, without the newlines before it. */
    static String frame(BufferedReader in) throws Exception {
        StringBuilder b = new StringBuilder();
        int c;
        while ((c = in.read()) != 0 && c != -1) {
            if (b.length() == 0 && (c == '\n' || c == '\r')) continue;
            b.append((char) c);
        }
        return b.toString();
    }

    @Test
    public void stompSubscriberGetsWhatIsPublished() throws Exception {
        JsonNode login = json(call("POST", "visitor-login", null, "{}"));
        try (Socket s = new Socket("127.0.0.1", server.broker().port())) {
            s.setSoTimeout(10000);
            OutputStream out = s.getOutputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            out.write(("CONNECT\naccept-version:1.1\nlogin:" + login.get("hakunaId").asText() + "\npasscode:"
                    + login.get("token").asText() + "\n\n\0").getBytes(StandardCharsets.UTF_8));
            out.write("SUBSCRIBE\ndestination:/topic/x\nid:1\nreceipt:r1\n\n\0".getBytes(StandardCharsets.UTF_8));
            out.flush();
            assertTrue(frame(in).startsWith("CONNECTED"));
            assertTrue(frame(in).startsWith("RECEIPT"));
            assertEquals(1, server.broker().publish("/topic/x", Json.obj().put("hello", "world")));
            String message = frame(in);
            assertTrue(message.startsWith("MESSAGE") && message.contains("destination:/topic/x"));
            assertTrue(message.contains("{\"hello\":\"world\"}"));
        }
    }
}
