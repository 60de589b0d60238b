package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Stand-in for the app's own server: SearchApi (members by display name or Hakuna ID). */
public final class SearchApiRoutes {
    private SearchApiRoutes() {}

    static void register(Router router) {
        // ListSearchRequest {keyword, cursor?, maxListLen?} -> SimpleUserInfoList
        router.post("search/user/display-name", req -> search(req, u -> u.displayName));
        router.post("search/user/hakuna-id", req -> search(req, u -> u.hakunaId));
    }

    /** Members (no visitors) whose field contains the keyword, case aside; exact matches first. A blank keyword finds no one. */
    static ObjectNode search(Request req, Function<State.User, String> field) {
        req.requireCaller();
        JsonNode body = req.json();
        String keyword = Json.text(body, "keyword");
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        List<State.User> found = new ArrayList<>();
        for (State.User u : req.state().users()) {
            if (!k.isEmpty() && !u.visitor && field.apply(u).toLowerCase().contains(k)) found.add(u);
        }
        found.sort((a, b) -> Boolean.compare(!field.apply(a).equalsIgnoreCase(k), !field.apply(b).equalsIgnoreCase(k)));
        String cursor = Json.text(body, "cursor");
        int from = cursor == null ? 0 : Integer.parseInt(cursor);
        int max = body.hasNonNull("maxListLen") ? body.get("maxListLen").asInt() : 20;
        int to = Math.min(found.size(), from + max);
        ArrayNode users = Json.arr();
        for (State.User u : found.subList(Math.min(from, to), to)) users.add(Views.simpleUser(req.state(), u));
        ObjectNode o = Json.obj();
        o.set("users", users);
        o.put("last", to >= found.size());
        if (to < found.size()) o.put("cursor", String.valueOf(to));
        return o;
    }
}
