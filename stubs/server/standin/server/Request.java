package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the app's own server: one request, its path and query parameters, body and caller. */
public final class Request {
    public final StandInServer server;
    public final HttpExchange exchange;
    public final Map<String, String> pathParams;
    public final Map<String, String> query = new LinkedHashMap<>();
    private byte[] body;

    Request(StandInServer server, HttpExchange exchange, Map<String, String> pathParams) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.pathParams = pathParams;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        body = exchange.getRequestBody().readAllBytes();
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    public State state() {
        return server.state();
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public long pathLong(String name) {
        try {
            return Long.parseLong(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name + " is not a number");
        }
    }

    public String query(String name) {
        return query.get(name);
    }

    public Integer queryInt(String name) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) return null;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name + " is not a number");
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public byte[] bodyBytes() {
        return body;
    }

    public JsonNode json() {
        return Json.read(body);
    }

    public <T> T body(Class<T> type) {
        try {
            return Json.MAPPER.readValue(body, type);
        } catch (Exception e) {
            throw ApiError.badRequest("bad body: " + e.getMessage());
        }
    }

    /** The caller named by "Authorization: Bearer <token>", or null. */
    public State.User caller() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return state().userByToken(auth.substring("Bearer ".length()).trim());
    }

    /**
     * The caller; with an expired session's token the answer is 20001 (the app logs in again),
     * without a valid token 10006 (the app then logs in as a visitor).
     */
    public State.User requireCaller() {
        State.User user = caller();
        String auth = header("Authorization");
        if (user == null && auth != null && auth.startsWith("Bearer ") && state().expired(auth.substring("Bearer ".length()).trim())) {
            throw new ApiError(401, ApiError.LOGIN_FAILED, "session expired");
        }
        if (user == null) throw ApiError.accessDenied();
        return user;
    }

    /** The caller, who must be a member (not a visitor); a visitor gets 10006. */
    public State.User requireMember() {
        State.User user = requireCaller();
        if (user.visitor) throw ApiError.accessDenied();
        return user;
    }
}
