package standin.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** Stand-in for the app's own server: HakunaApi (app version, banners, ICE servers). */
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

    private static ObjectNode version(int code, String name) {
        return Json.obj().put("code", code).put("name", name);
    }
}
