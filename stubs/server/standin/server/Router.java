package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server: routes "METHOD path/{param}" to handlers. A handler returns
 * the answer body (a Jackson node or any object Jackson writes, a {@link Raw} for bytes, or null
 * for an empty 200), or throws {@link ApiError}. Paths are relative to the server root, as the
 * app's Retrofit interfaces write them.
 */
public final class Router implements HttpHandler {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Bytes answered as they are, with their content type. */
    public static final class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] parts) {
            if (!this.method.equals(method) || parts.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), parts[i]);
                } else if (!s.equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final StandInServer server;
    /** When true, each request and its status is printed to stderr. */
    public volatile boolean log = Boolean.getBoolean("bora.server.log");
    /** How many times each request ("POST v1/live-room/1/leave") came, for the tests. */
    public final Map<String, Integer> counts = new java.util.concurrent.ConcurrentHashMap<>();

    Router(StandInServer server) {
        this.server = server;
    }

    public Router get(String path, Handler handler) {
        return add("GET", path, handler);
    }

    public Router post(String path, Handler handler) {
        return add("POST", path, handler);
    }

    public Router put(String path, Handler handler) {
        return add("PUT", path, handler);
    }

    public Router patch(String path, Handler handler) {
        return add("PATCH", path, handler);
    }

    public Router delete(String path, Handler handler) {
        return add("DELETE", path, handler);
    }

    public synchronized Router add(String method, String path, Handler handler) {
        routes.add(new Route(method, path.startsWith("/") ? path.substring(1) : path, handler));
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/")) path = path.substring(1);
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length; i++) parts[i] = Request.decode(parts[i]);
            String method = exchange.getRequestMethod().toUpperCase();
            counts.merge(method + " " + path, 1, Integer::sum);
            Route found = null;
            Map<String, String> params = null;
            synchronized (this) {
                for (Route r : routes) {
                    params = r.match(method, parts);
                    if (params != null) {
                        found = r;
                        break;
                    }
                }
            }
            if (found == null) throw new ApiError(404, ApiError.BAD_REQUEST, "no such endpoint: " + method + " " + path);
            Object result = found.handler.handle(new Request(server, exchange, params));
            if (result instanceof Raw) {
                contentType = ((Raw) result).contentType;
                out = ((Raw) result).bytes;
            } else {
                out = result == null ? new byte[0] : Json.write(result);
            }
        } catch (ApiError e) {
            status = e.status;
            out = e.body();
        } catch (Exception e) {
            status = 500;
            out = Json.write(Json.obj().put("code", -1000).put("message", String.valueOf(e)).set("errors", Json.arr()));
            e.printStackTrace();
        }
        if (log) System.err.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }
}
