package standin.server;

import java.util.Comparator;

/** Stand-in for the app's own server: RecommendApi (recommended rooms, users to follow). */
public final class RecommendApiRoutes {
    private RecommendApiRoutes() {}

    static void register(Router router) {
        // FollowUserRecommendationResponse: members the caller does not follow yet, most followed first.
        router.get("v1/recommendation/follow", req -> {
            State.User caller = req.requireMember();
            State s = req.state();
            com.fasterxml.jackson.databind.node.ArrayNode list = Json.arr();
            s.users().stream()
                    .filter(u -> !u.visitor && u.userId != caller.userId && !s.follows(caller.userId, u.userId))
                    .sorted(Comparator.comparingInt((State.User u) -> -s.followersCount(u.userId)))
                    .limit(20)
                    .forEach(u -> list.add(Json.obj().put("userId", u.userId).put("displayName", u.displayName)
                            .put("followerCount", s.followersCount(u.userId)).put("profileImageUrl", s.profileImageUrl(u))));
            com.fasterxml.jackson.databind.node.ObjectNode o = Json.obj();
            o.set("followUserRecommendationList", list);
            return o;
        });
        // LiveRoomSimpleSearchCondition -> rooms of other hosts, the hosts with most stars received first.
        router.post("v1/recommendation/live-room", req -> {
            State.User caller = req.requireCaller();
            State s = req.state();
            Comparator<State.Room> byStars = Comparator.comparingLong((State.Room r) -> -s.user(r.hostId).receivedStars);
            return LiveRoomApiRoutes.search(req, caller, req.json(), r -> r.hostId != caller.userId,
                    byStars.thenComparing(LiveRoomApiRoutes.mostWatched()));
        });
    }
}
