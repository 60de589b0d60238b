package standin.server;

/** Stand-in for the app's own server: UserApi (own profile, a user by Hakuna ID or id). */
public final class UserApiRoutes {
    private UserApiRoutes() {}

    static void register(Router router) {
        // ProfileResponse of the caller.
        router.get("user", req -> Views.profile(req.state(), req.requireCaller()));
        // UserInfo of a user, as the caller sees it.
        router.get("users/{hakunaId}", req -> {
            State.User caller = req.requireCaller();
            State.User u = req.state().userByHakunaId(req.path("hakunaId"));
            if (u == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
            return Views.userInfo(req.state(), u, caller);
        });
        // UserInfo of a user by numeric id.
        router.get("v1/users/{userId}", req -> {
            State.User caller = req.requireCaller();
            State.User u = req.state().user(req.pathLong("userId"));
            if (u == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
            return Views.userInfo(req.state(), u, caller);
        });
    }
}
