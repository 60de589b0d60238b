package standin.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.Map;
import java.util.function.ToLongFunction;

/** Stand-in for the app's own server: RankingApi (top of the rankings). */
public final class RankingApiRoutes {
    private RankingApiRoutes() {}

    static void register(Router router) {
        // IntegratedRankingResponse: the first of the star (received) and diamond (spent) rankings,
        // all time (account totals), this week and today (from the gift ledger, UTC). No teams yet.
        router.get("rankings/top", req -> {
            req.requireCaller();
            State s = req.state();
            ObjectNode o = Json.obj();
            o.set("star", top(s, true));
            o.set("diamond", top(s, false));
            o.set("team", Json.obj());
            return o;
        });
    }

    static ObjectNode top(State s, boolean star) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        long dayStart = today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        ObjectNode o = Json.obj();
        Map<Long, Long> alltime = new HashMap<>();
        for (State.User u : s.users()) alltime.put(u.userId, star ? u.receivedStars : u.consumedDiamonds);
        put(o, "alltime", s, alltime);
        put(o, "weekly", s, sums(s, weekStart, star));
        put(o, "daily", s, sums(s, dayStart, star));
        return o;
    }

    static Map<Long, Long> sums(State s, long since, boolean star) {
        Map<Long, Long> m = new HashMap<>();
        ToLongFunction<State.LedgerEntry> amount = star ? e -> e.stars : e -> e.diamonds;
        for (State.LedgerEntry e : s.ledgerSince(since)) {
            m.merge(star ? e.toUserId : e.fromUserId, amount.applyAsLong(e), Long::sum);
        }
        return m;
    }

    /** RankingUserInfo of the first of these amounts, if any is above zero. */
    static void put(ObjectNode o, String period, State s, Map<Long, Long> amounts) {
        Long best = null;
        for (Map.Entry<Long, Long> e : amounts.entrySet()) {
            if (e.getValue() > 0 && (best == null || e.getValue() > amounts.get(best))) best = e.getKey();
        }
        if (best == null) return;
        State.User u = s.user(best);
        o.set(period, Json.obj()
                .put("hakunaId", u.hakunaId)
                .put("displayName", u.displayName)
                .put("gender", u.gender)
                .put("country", u.country)
                .put("amount", amounts.get(best))
                .put("profileImageUrl", s.profileImageUrl(u))
                .put("profileThumbnailUrl", s.profileImageUrl(u))
                .put("ranking", 1));
    }
}
