package standin.server;

/**
 * Stand-in for the app's own server: MetadataApi ({@code GET user/metadata}): the caller's user properties, a flat map
 * of plain values that the app sets on its analytics user (UserPropertyTask), under the names the app's own analytics
 * uses for them (EventLogger, FirebaseProvider).
 */
public final class MetadataApiRoutes {
    private MetadataApiRoutes() {}

    static void register(Router router) {
        router.get("user/metadata", req -> {
            State.User me = req.requireCaller();
            synchronized (req.state()) {
                return Json.obj()
                        .put("hakuna_id", me.hakunaId)
                        .put("gender", me.gender)
                        .put("hakuna_region", me.region)
                        .put("country_code", me.country)
                        .put("user_type", me.visitor ? "visitor" : "normal");
            }
        });
    }
}
