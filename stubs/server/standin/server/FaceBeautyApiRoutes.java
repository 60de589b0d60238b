package standin.server;

/** Stand-in for the app's own server: FaceBeautyApi. The face tracker's licence key is never handed out. */
public final class FaceBeautyApiRoutes {
    private FaceBeautyApiRoutes() {}

    static void register(Router router) {
        // BeautyEffectValue {eye, cheek, jaw, remaining}: the "Auto" beauty's values (State.beautyEffectValues).
        router.get("face-beauty/effect-values", req -> {
            req.requireCaller();
            double[] v = req.state().beautyEffectValues;
            return Json.obj().put("eye", v[0]).put("cheek", v[1]).put("jaw", v[2]).put("remaining", v[3]);
        });
        router.get("face-beauty/Ulsee/libraries/keys", req -> {
            throw ApiError.permissionDenied("no licence key for this client");
        });
    }
}
