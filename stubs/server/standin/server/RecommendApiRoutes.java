package standin.server;

import java.util.Comparator;

/** Stand-in for the app's own server: RecommendApi (recommended rooms). */
public final class RecommendApiRoutes {
    private RecommendApiRoutes() {}

    static void register(Router router) {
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
