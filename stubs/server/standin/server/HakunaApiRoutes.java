package standin.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** Stand-in for the app's own server: HakunaApi (app version, device block check, banners, ICE servers). */
public final class HakunaApiRoutes {
    private HakunaApiRoutes() {}

    static void register(Router router) {
        // AppVersionInfo; open to anyone, the app asks before it has a session.
        router.get("version", req -> {
            State s = req.state();
            ObjectNode o = Json.obj();
            o.set("recVersion", version(s.recVersionCode, s.recVersionName));
            o.set("minVersion", version(s.minVersionCode, s.minVersionName));
            o.set("latestVersion", version(s.latestVersionCode, s.latestVersionName));
            o.put("updateUrl", s.updateUrl);
            return o;
        });
        // DeviceBlockCheckResponse: blocked when any of the sent device ids is barred. Open to anyone, the
        // app checks at start before it has a session.
        router.post("v1/device-block", req -> Json.obj().put("blocked", blocked(req)));
        // The same check answered by status: 2xx for a device that may run, an error for a barred one.
        router.post("device-block", req -> {
            if (blocked(req)) throw ApiError.permissionDenied("device blocked");
            return null;
        });
        // BannerInfoListResponse
        router.get("banners", req -> {
            req.requireCaller();
            ArrayNode list = Json.arr();
            for (State.Banner b : req.state().banners()) {
                ObjectNode o = Json.obj().put("bannerId", b.bannerId);
                if (b.imageUrl != null) o.put("imageUrl", b.imageUrl);
                if (b.linkUrl != null) o.put("linkUrl", b.linkUrl);
                if (b.contents != null) o.put("contents", b.contents);
                list.add(o);
            }
            return Json.obj().set("banners", list);
        });
        // IceServerInfoListResponse: the ICE servers this server knows of (State.iceServers).
        router.get("iceserver", req -> {
            req.requireCaller();
            ArrayNode list = Json.arr();
            for (String[] ice : req.state().iceServers) {
                list.add(Json.obj().put("uri", ice[0]).put("username", ice[1]).put("password", ice[2]));
            }
            return Json.obj().set("iceServers", list);
        });
    }

    private static boolean blocked(Request req) {
        for (com.fasterxml.jackson.databind.JsonNode id : req.json().path("idList")) {
            if (req.state().blockedDevices.contains(id.path("type").asText() + ":" + id.path("id").asText())) return true;
        }
        return false;
    }

    private static ObjectNode version(int code, String name) {
        return Json.obj().put("code", code).put("name", name);
    }
}
