package standin.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the app's own server: the UserApi account calls of sign-up and my page (the region
 * picked after signing up, deactivating the account).
 */
public final class AccountApiRoutes {
    private AccountApiRoutes() {}

    static void register(Router router) {
        // RegionUpdateRequest {region} -> RegionUpdateResponse {profile, login} of the same session.
        router.post("users/change-region-after-registration", req -> {
            State.User user = req.requireMember();
            String region = Json.text(req.json(), "region");
            if (!RegionApiRoutes.known(region)) throw new ApiError(400, ApiError.BAD_REQUEST, "unknown region " + region);
            String token = req.header("Authorization").substring("Bearer ".length()).trim();
            synchronized (req.state()) {
                user.region = region;
            }
            ObjectNode o = Json.obj();
            o.set("profile", Views.profile(req.state(), user));
            o.set("login", LoginApiRoutes.loginResponse(req.server, user, token));
            return o;
        });
        // Closes the caller's account: its sign-ins and sessions end, so that sign-in must sign up anew.
        router.post("users/deactivate", req -> {
            req.state().deactivate(req.requireMember());
            return null;
        });
    }
}
