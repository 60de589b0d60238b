package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/** Stand-in for the app's own server: LiveRoomApi (room-list searches, keywords). */
public final class LiveRoomApiRoutes {
    private LiveRoomApiRoutes() {}

    /** A host is new for this long after joining. */
    static final long NEW_HOST_MILLIS = 30L * 24 * 3600 * 1000;

    static void register(Router router) {
        // LiveRoomSearchCondition {region?, countryCode?, keywordId?, video?, ignorePrivate?, newHost?}
        router.post("v1/live-room/list/search", req -> {
            State.User caller = req.requireCaller();
            JsonNode c = req.json();
            String region = Json.text(c, "region");
            String country = Json.text(c, "countryCode");
            boolean newHost = Boolean.TRUE.equals(Json.bool(c, "newHost"));
            return search(req, caller, c, r -> (region == null || region.equals(r.region))
                    && (country == null || country.equalsIgnoreCase(r.country))
                    && (!newHost || isNewHost(req.state(), r)), newest());
        });
        // Popular: every open room, most watched first.
        router.post("v1/live-room/list/search/featured", req -> {
            State.User caller = req.requireCaller();
            return search(req, caller, req.json(), r -> true, mostWatched());
        });
        // Rooms of hosts the caller follows.
        router.post("v1/live-room/list/search/following", req -> {
            State.User caller = req.requireCaller();
            State s = req.state();
            return search(req, caller, req.json(), r -> s.follows(caller.userId, r.hostId), newest());
        });
        // Rooms of the caller's region.
        router.post("v1/live-room/list/search/region", req -> {
            State.User caller = req.requireCaller();
            return search(req, caller, req.json(), r -> caller.region.equals(r.region), mostWatched());
        });
        // Rooms of new hosts.
        router.post("v1/live-room/list/search/new-host", req -> {
            State.User caller = req.requireCaller();
            return search(req, caller, req.json(), r -> isNewHost(req.state(), r), newest());
        });
        // Rooms of the caller's country.
        router.post("v1/live-room/list/search/country", req -> {
            State.User caller = req.requireCaller();
            return search(req, caller, req.json(), r -> caller.country.equalsIgnoreCase(r.country), mostWatched());
        });
        // List<LocalizedKeyword>: every keyword.
        router.get("v1/live-room/keyword", req -> {
            req.requireCaller();
            return keywords(req.state().keywords());
        });
        // List<LocalizedKeyword>: keywords of open rooms, the most used first.
        router.get("v1/live-room/keyword/top", req -> {
            req.requireCaller();
            State s = req.state();
            Map<String, Integer> uses = new TreeMap<>();
            for (State.Room r : s.rooms()) if (r.keywordId != null) uses.merge(r.keywordId, 1, Integer::sum);
            List<State.Keyword> top = new ArrayList<>();
            for (State.Keyword k : s.keywords()) if (uses.containsKey(k.keywordId)) top.add(k);
            top.sort(Comparator.comparing((State.Keyword k) -> -uses.get(k.keywordId)));
            return keywords(top);
        });
    }

    static ArrayNode keywords(List<State.Keyword> list) {
        ArrayNode a = Json.arr();
        for (State.Keyword k : list) {
            a.add(Json.obj().put("keywordId", k.keywordId).put("keywordName", k.keywordName)
                    .put("localizedName", k.localizedName));
        }
        return a;
    }

    static boolean isNewHost(State s, State.Room r) {
        State.User host = s.user(r.hostId);
        return host != null && System.currentTimeMillis() - host.join < NEW_HOST_MILLIS;
    }

    static Comparator<State.Room> newest() {
        return Comparator.comparingLong((State.Room r) -> -r.startedOn).thenComparingLong(r -> -r.roomId);
    }

    static Comparator<State.Room> mostWatched() {
        return Comparator.comparingInt((State.Room r) -> -r.participants.size()).thenComparing(newest());
    }

    /**
     * One page (query cursor, size) of the open rooms the caller may see that match the filter and
     * the condition's common fields (keywordId, video, ignorePrivate), in this order.
     */
    static Object search(Request req, State.User caller, JsonNode condition, Predicate<State.Room> filter,
                         Comparator<State.Room> order) {
        String keywordId = Json.text(condition, "keywordId");
        Boolean video = Json.bool(condition, "video");
        boolean ignorePrivate = Boolean.TRUE.equals(Json.bool(condition, "ignorePrivate"));
        State s = req.state();
        List<State.Room> found = new ArrayList<>();
        synchronized (s) {
            for (State.Room r : s.rooms()) {
                if (caller.visitor && !r.allowVisitor) continue;
                if (ignorePrivate && r.privateRoom) continue;
                if (keywordId != null && !keywordId.equals(r.keywordId)) continue;
                if (video != null && video != r.video) continue;
                if (!filter.test(r)) continue;
                found.add(r);
            }
            found.sort(order);
            return Views.roomPage(s, found, req.query("cursor"), req.queryInt("size"));
        }
    }
}
