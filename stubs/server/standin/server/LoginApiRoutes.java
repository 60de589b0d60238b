package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** Stand-in for the app's own server: LoginApi (visitor login). */
public final class LoginApiRoutes {
    private LoginApiRoutes() {}

    static void register(Router router) {
        // VisitorLoginRequest {countryCode?} -> LoginResponse for a new visitor account.
        router.post("visitor-login", req -> {
            JsonNode body = req.json();
            State.User visitor = new State.User();
            visitor.visitor = true;
            String country = Json.text(body, "countryCode");
            if (country == null) country = countryOf(req.header("Accept-Language"));
            if (country != null && !country.isEmpty()) {
                visitor.country = country.toUpperCase();
                visitor.region = visitor.country;
            }
            State state = req.state();
            state.addUser(visitor);
            visitor.displayName = "Visitor " + visitor.userId;
            return loginResponse(req.server, visitor, state.newToken(visitor));
        });
    }

    /** "en-US" -> "US". */
    static String countryOf(String acceptLanguage) {
        if (acceptLanguage == null) return null;
        String first = acceptLanguage.split(",")[0].trim();
        int dash = first.indexOf('-');
        return dash < 0 || dash == first.length() - 1 ? null : first.substring(dash + 1);
    }

    /** LoginResponse of a session: the user, its token, and this stand-in's broker addresses. */
    public static ObjectNode loginResponse(StandInServer server, State.User user, String token) {
        ObjectNode o = Json.obj()
                .put("username", user.displayName)
                .put("token", token)
                .put("userChannel", "/topic/user." + user.hakunaId)
                .put("hakunaId", user.hakunaId)
                .put("gender", user.gender)
                .put("userId", user.userId)
                .put("region", user.region);
        o.set("stompBrokerConnectionInfo", Json.obj()
                .put("uri", server.stompUri())
                .put("username", user.hakunaId)
                .put("passcode", token));
        o.set("mediaBrokerConnectionInfo", Json.obj()
                .put("server", server.mediaBrokerUri())
                .put("id", user.hakunaId)
                .put("pass", token)
                .put("sdesEnabled", false));
        o.set("videoStreamInfo", videoStreamInfo());
        return o;
    }

    /** VideoStreamInfo: the resolution and bitrates for each slot layout. */
    static ObjectNode videoStreamInfo() {
        String[] layouts = {"SLOT_LAYOUT_NO_GUEST", "SLOT_LAYOUT_ONE_GUEST", "SLOT_LAYOUT_TWO_GUEST", "SLOT_LAYOUT_THREE_GUEST"};
        ArrayNode settings = Json.arr();
        for (int guests = 0; guests < layouts.length; guests++) {
            ObjectNode s = Json.obj().put("slotLayout", layouts[guests]);
            ArrayNode slots = Json.arr();
            for (int i = 0; i <= guests; i++) slots.add(i);
            s.set("slots", slots);
            int width = guests == 0 ? 720 : 360;
            s.set("resolution", Json.obj().put("height", width * 16 / 9).put("width", width));
            s.set("bitrates", Json.arr().add(bitrate(guests == 0 ? 600_000 : 300_000, guests == 0 ? 1_500_000 : 800_000)));
            settings.add(s);
        }
        ObjectNode info = Json.obj();
        info.set("transmissionSettings", settings);
        info.set("bitrates", Json.arr().add(bitrate(300_000, 1_500_000)));
        return info;
    }

    private static ObjectNode bitrate(int min, int max) {
        return Json.obj().put("minBps", min).put("maxBps", max);
    }
}
