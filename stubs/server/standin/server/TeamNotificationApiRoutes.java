package standin.server;

/** Stand-in for the app's own server: TeamNotificationApi (whether a team leader has unseen applications). */
public final class TeamNotificationApiRoutes {
    private TeamNotificationApiRoutes() {}

    static void register(Router router) {
        router.get("team-notifications", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                TeamApiRoutes.Team t = TeamApiRoutes.teamOf(req.state(), me.userId);
                boolean unseen = false;
                if (t != null && t.leaderId == me.userId) for (TeamApiRoutes.Application a : t.applications) unseen |= !a.seen;
                return Json.obj().put("hasUnconfirmedNotifications", unseen);
            }
        });
        router.put("team-notifications/applications/mark", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                TeamApiRoutes.Team t = TeamApiRoutes.teamOf(req.state(), me.userId);
                if (t != null && t.leaderId == me.userId) for (TeamApiRoutes.Application a : t.applications) a.seen = true;
            }
            return null;
        });
    }
}
