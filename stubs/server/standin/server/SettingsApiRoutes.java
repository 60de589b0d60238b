package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the app's own server: SettingsApi (additional settings: 10001 auto star exchange, 20001 visitor entrance). */
public final class SettingsApiRoutes {
    private SettingsApiRoutes() {}

    static final Set<Integer> OPTIONS = Set.of(10001, 20001);

    static void register(Router router) {
        router.get("settings", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                ObjectNode o = Json.obj();
                o.set("enabledOptions", Json.MAPPER.valueToTree(req.state().inbox.settings.getOrDefault(me.userId, Set.of())));
                return o;
            }
        });
        // AdditionalToggleOptionUpdateRequest {optionType, enabled}
        router.put("settings/toggle", req -> {
            State.User me = req.requireMember();
            JsonNode body = req.json();
            int option = body.path("optionType").asInt();
            if (!OPTIONS.contains(option)) throw ApiError.badRequest("no such option");
            synchronized (req.state()) {
                Set<Integer> on = req.state().inbox.settings.computeIfAbsent(me.userId, id -> new LinkedHashSet<>());
                if (body.path("enabled").asBoolean()) on.add(option); else on.remove(option);
            }
            return null;
        });
    }
}
