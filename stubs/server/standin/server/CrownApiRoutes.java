package standin.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the app's own server: CrownApi. A member's crown follows the diamonds they have
 * spent (gifts, play fees): exp is that sum; crown is the highest tier reached, nextCrown the one
 * after it with the exp it needs.
 */
public final class CrownApiRoutes {
    private CrownApiRoutes() {}

    static final String[] NAMES = {"Bronze", "Silver", "Gold", "Diamond"};
    static final long[] REQUIRED = {100, 1_000, 10_000, 100_000};

    static void register(Router router) {
        // UserCrownInfo {exp, crown?, nextCrown?}
        router.get("crown", req -> {
            State.User user = req.requireMember();
            long exp;
            synchronized (req.state()) {
                exp = user.consumedDiamonds;
            }
            ObjectNode o = Json.obj().put("exp", exp);
            int reached = -1;
            while (reached + 1 < REQUIRED.length && exp >= REQUIRED[reached + 1]) reached++;
            if (reached >= 0) o.set("crown", crown(req.state(), reached));
            if (reached + 1 < REQUIRED.length) o.set("nextCrown", crown(req.state(), reached + 1));
            return o;
        });
    }

    static ObjectNode crown(State s, int tier) {
        return Json.obj().put("name", NAMES[tier])
                .put("imageUrl", s.imageUrl("crown-" + NAMES[tier].toLowerCase(java.util.Locale.ROOT) + ".png"))
                .put("requiredExp", REQUIRED[tier]);
    }
}
