package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's media broker: a WebSocket server (RFC 6455, text frames of JSON) that
 * keeps the streams hosts publish and the views viewers open on them. There is no media here (the
 * WebRTC engine is itself a stand-in in the app), so session descriptions are only turned around:
 * a publisher's offer gets an answer, and a viewer gets the stream's description as an offer.
 * A request {id, request, ...} gets {id, status:"ok", ...} or {id, status:"error", response,
 * errorCode, message}; a republish sends {event:"restartNeeded", viewId, streamId, offer} to the
 * stream's viewers. The upgrade request must carry Basic credentials: Hakuna ID and session token.
 */
public final class MediaBroker {
    static final int INVALID_PARAMETER = 1;
    static final int STREAM_NOT_FOUND = 2;
    static final int VIEW_NOT_FOUND = 3;

    /** A published stream. */
    public static final class Stream {
        public String streamId;
        public String token;
        public String publisher;
        public String offer;
        public boolean audioEnabled;
        public boolean videoEnabled;
        Connection owner;
    }

    /** A viewer's view on a stream. */
    public static final class View {
        public String viewId;
        public String streamId;
        public boolean playAudio;
        public boolean playVideo;
        public String answer;
        Connection owner;
    }

    private final State state;
    private final Map<String, Stream> streams = new ConcurrentHashMap<>();
    private final Map<String, View> views = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private ServerSocket server;

    MediaBroker(State state) {
        this.state = state;
    }

    void start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> new Connection(socket).run(), "media-broker-connection");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "media-broker");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    public Map<String, Stream> streams() {
        return streams;
    }

    public Map<String, View> views() {
        return views;
    }

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One WebSocket connection. */
    final class Connection {
        final Socket socket;
        OutputStream out;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (Socket s = socket) {
                InputStream in = s.getInputStream();
                out = s.getOutputStream();
                if (!handshake(in)) return;
                DataInputStream data = new DataInputStream(in);
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                while (true) {
                    int b0 = data.readUnsignedByte(), b1 = data.readUnsignedByte();
                    // RFC 6455 has an endpoint fail the connection when any RSV bit in b0 is set
                    // without a negotiated extension, but this stub never looks at those bits.
                    int opcode = b0 & 0x0f;
                    long len = b1 & 0x7f;
                    if (len == 126) len = data.readUnsignedShort();
                    else if (len == 127) len = data.readLong();
                    byte[] mask = new byte[4];
                    // RFC 6455 has a server close the connection on a client frame that is not
                    // masked, but this stub accepts such a frame and reads its payload as it came.
                    if ((b1 & 0x80) != 0) data.readFully(mask);
                    byte[] payload = new byte[(int) len];
                    data.readFully(payload);
                    for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                    // RFC 6455 has an endpoint fail the connection on a reserved opcode and caps
                    // control frames at 125 bytes with no fragmenting. This stub enforces neither:
                    // frames whose opcode no branch here matches, binary ones included, are
                    // dropped without an answer.
                    if (opcode == 8) {
                        send(8, payload);
                        return;
                    } else if (opcode == 9) {
                        send(10, payload);
                    } else if (opcode == 1 || opcode == 0) {
                        message.write(payload);
                        if ((b0 & 0x80) != 0) {
                            handle(new String(message.toByteArray(), StandardCharsets.UTF_8));
                            message.reset();
                        }
                    }
                }
            } catch (IOException e) {
                // the connection ended
            } finally {
                closed();
            }
        }

        /** Reads the upgrade request, checks the credentials, answers 101 (or 401). */
        boolean handshake(InputStream in) throws IOException {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c, state4 = 0;
            while ((c = in.read()) != -1) {
                head.write(c);
                state4 = (c == '\r' || c == '\n') ? state4 + 1 : 0;
                if (state4 == 4) break;
            }
            String key = null, auth = null;
            BufferedReader lines = new BufferedReader(new java.io.StringReader(head.toString(StandardCharsets.ISO_8859_1)));
            String line;
            while ((line = lines.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String name = line.substring(0, colon).trim().toLowerCase();
                if (name.equals("sec-websocket-key")) key = line.substring(colon + 1).trim();
                if (name.equals("authorization")) auth = line.substring(colon + 1).trim();
            }
            // Only the key and the Basic credentials are checked here. The request method and the
            // Upgrade, Connection and Sec-WebSocket-Version headers, which RFC 6455 requires in an
            // opening handshake, are not read.
            if (key == null || !authorized(auth)) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return false;
            }
            String accept;
            try {
                accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                        (key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return true;
        }

        boolean authorized(String auth) {
            if (auth == null || !auth.startsWith("Basic ")) return false;
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.ISO_8859_1);
            int colon = pair.indexOf(':');
            if (colon < 0) return false;
            State.User user = state.userByToken(pair.substring(colon + 1));
            return user != null && user.hakunaId.equals(pair.substring(0, colon));
        }

        synchronized void send(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length & 0xff);
            } else {
                frame.write(127);
                for (int i = 7; i >= 0; i--) frame.write((int) ((long) payload.length >> (8 * i)) & 0xff);
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }

        void sendJson(ObjectNode body) {
            try {
                send(1, Json.write(body));
            } catch (IOException ignored) {
                // the connection is gone; its streams and views go when its reader ends
            }
        }

        void handle(String text) {
            JsonNode req = Json.read(text.getBytes(StandardCharsets.UTF_8));
            String request = Json.text(req, "request");
            ObjectNode answer = Json.obj();
            if (req.hasNonNull("id")) answer.put("id", req.get("id").asText());
            try {
                ObjectNode result = dispatch(this, request == null ? "" : request, req);
                answer.put("status", "ok");
                answer.setAll(result);
            } catch (Failure f) {
                answer.put("status", "error").put("response", request).put("errorCode", f.code).put("message", f.getMessage());
            }
            sendJson(answer);
        }

        void closed() {
            streams.values().removeIf(st -> st.owner == this);
            views.values().removeIf(v -> v.owner == this);
        }
    }

    private Stream stream(JsonNode req) {
        Stream st = streams.get(String.valueOf(Json.text(req, "streamId")));
        if (st == null) throw new Failure(STREAM_NOT_FOUND, "no such stream");
        return st;
    }

    private Stream ownStream(JsonNode req) {
        Stream st = stream(req);
        if (!st.token.equals(Json.text(req, "token"))) throw new Failure(INVALID_PARAMETER, "wrong stream token");
        return st;
    }

    private View view(JsonNode req) {
        View v = views.get(String.valueOf(Json.text(req, "viewId")));
        if (v == null) throw new Failure(VIEW_NOT_FOUND, "no such view");
        return v;
    }

    private static boolean flag(JsonNode req, String field, boolean otherwise) {
        Boolean b = Json.bool(req, field);
        return b == null ? otherwise : b;
    }

    ObjectNode dispatch(Connection from, String request, JsonNode req) {
        switch (request) {
            case "heartbeat":
                return Json.obj();
            case "publishStream": {
                String offer = Json.text(req, "offer");
                if (offer == null) throw new Failure(INVALID_PARAMETER, "offer is required");
                Stream st;
                if (Json.text(req, "streamId") != null) {
                    st = ownStream(req);
                } else {
                    st = new Stream();
                    st.streamId = "stream-" + ids.incrementAndGet();
                    st.token = UUID.randomUUID().toString();
                    st.publisher = Json.text(req.path("userData"), "hakunaId");
                    streams.put(st.streamId, st);
                }
                boolean republish = st.offer != null;
                st.offer = offer;
                st.owner = from;
                st.audioEnabled = flag(req, "audioEnabled", true);
                st.videoEnabled = flag(req, "videoEnabled", true);
                if (republish) {
                    for (View v : views.values()) {
                        if (v.streamId.equals(st.streamId)) {
                            v.owner.sendJson(Json.obj().put("event", "restartNeeded").put("viewId", v.viewId)
                                    .put("streamId", st.streamId).put("offer", turned(st.offer, "sendonly")));
                        }
                    }
                }
                return Json.obj().put("answer", turned(offer, "recvonly")).put("streamId", st.streamId).put("token", st.token);
            }
            case "configureStream": {
                Stream st = ownStream(req);
                st.audioEnabled = flag(req, "audioEnabled", st.audioEnabled);
                st.videoEnabled = flag(req, "videoEnabled", st.videoEnabled);
                return Json.obj();
            }
            case "unpublishStream": {
                Stream st = ownStream(req);
                streams.remove(st.streamId);
                views.values().removeIf(v -> v.streamId.equals(st.streamId));
                return Json.obj();
            }
            case "createView": {
                Stream st = stream(req);
                View v = new View();
                v.viewId = "view-" + ids.incrementAndGet();
                v.streamId = st.streamId;
                v.playAudio = flag(req, "playAudio", true);
                v.playVideo = flag(req, "playVideo", true);
                v.owner = from;
                views.put(v.viewId, v);
                return viewOffer(v, st);
            }
            case "startStream": {
                View v = view(req);
                Stream st = stream(req);
                v.streamId = st.streamId;
                v.answer = Json.text(req, "answer");
                return Json.obj().put("viewId", v.viewId).put("streamId", st.streamId);
            }
            case "switchStream": {
                View v = view(req);
                Stream st = stream(req);
                v.streamId = st.streamId;
                return viewOffer(v, st);
            }
            case "configureView": {
                View v = view(req);
                v.playAudio = flag(req, "playAudio", v.playAudio);
                v.playVideo = flag(req, "playVideo", v.playVideo);
                return Json.obj();
            }
            case "destroyView": {
                View v = view(req);
                views.remove(v.viewId);
                return Json.obj();
            }
            default:
                throw new Failure(INVALID_PARAMETER, "unknown request " + request);
        }
    }

    private static ObjectNode viewOffer(View v, Stream st) {
        return Json.obj().put("viewId", v.viewId).put("streamId", st.streamId)
                .put("videoEnabled", st.videoEnabled).put("audioEnabled", st.audioEnabled)
                .put("offer", turned(st.offer, "sendonly"));
    }

    /** The description with every media direction set to this one, and the DTLS role set for the answering side. */
    static String turned(String sdp, String direction) {
        StringBuilder out = new StringBuilder();
        for (String line : sdp.split("\r\n|\n")) {
            if (line.equals("a=sendrecv") || line.equals("a=sendonly") || line.equals("a=recvonly") || line.equals("a=inactive")) {
                line = "a=" + direction;
            } else if (line.startsWith("a=setup:") && direction.equals("recvonly")) {
                line = "a=setup:passive";
            }
            out.append(line).append("\r\n");
        }
        return out.toString();
    }
}
