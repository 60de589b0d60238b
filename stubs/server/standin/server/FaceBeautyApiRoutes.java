package standin.server;

/** Stand-in for the app's own server: FaceBeautyApi. The face tracker's licence key is never handed out. */
public final class FaceBeautyApiRoutes {
    private FaceBeautyApiRoutes() {}

    static void register(Router router) {
        router.get("face-beauty/Ulsee/libraries/keys", req -> {
            throw ApiError.permissionDenied("no licence key for this client");
        });
    }
}
