package standin.server;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the app's own server: PushApi (the device's FCM token registered to the caller, or dropped). */
public final class PushApiRoutes {
    private PushApiRoutes() {}

    static void register(Router router) {
        // FcmRegistrationRequest {regId}; a token belongs to one user at a time.
        router.post("push/fcm", req -> {
            State.User me = req.requireCaller();
            String regId = Json.text(req.json(), "regId");
            if (regId == null || regId.isEmpty()) throw ApiError.badRequest("regId is required");
            synchronized (req.state()) {
                for (Set<String> tokens : req.state().inbox.fcmTokens.values()) tokens.remove(regId);
                req.state().inbox.fcmTokens.computeIfAbsent(me.userId, id -> new LinkedHashSet<>()).add(regId);
            }
            return null;
        });
        router.delete("push/fcm/{regId}", req -> {
            State.User me = req.requireCaller();
            synchronized (req.state()) {
                Set<String> tokens = req.state().inbox.fcmTokens.get(me.userId);
                if (tokens == null || !tokens.remove(req.path("regId"))) throw ApiError.notFound("token not registered");
            }
            return null;
        });
    }
}
