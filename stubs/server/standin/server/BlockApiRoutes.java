package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the app's own server: BlockApi (block, unblock, the list of blocked users). */
public final class BlockApiRoutes {
    private BlockApiRoutes() {}

    static final int NOT_BLOCKED_USER = 40_004;
    static final int ALREADY_BLOCKED_USER = 40_005;
    static final int BLOCK_SELF = 40_006;

    static void register(Router router) {
        router.post("block/users/{hakunaId}", req -> {
            State.User me = req.requireMember();
            block(req.state(), me, target(req.state(), req.path("hakunaId")));
            return null;
        });
        router.delete("block/users/{hakunaId}", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            State.User u = target(s, req.path("hakunaId"));
            synchronized (s) {
                Set<Long> mine = s.blocks.get(me.userId);
                if (mine == null || !mine.remove(u.userId)) throw new ApiError(400, NOT_BLOCKED_USER, "not blocked");
            }
            return null;
        });
        // UserBlockRequest {userId}: blocks by numeric id.
        router.post("user-blocks/v1", req -> {
            State.User me = req.requireMember();
            State.User u = req.state().user(req.json().path("userId").asLong());
            if (u == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
            block(req.state(), me, u);
            return null;
        });
        // ListRequest {cursor, maxListLen} -> BlockedUserList, in order of blocking.
        router.post("block/users", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            List<State.User> blocked = new ArrayList<>();
            synchronized (s) {
                for (long id : s.blocks.getOrDefault(me.userId, Set.of())) blocked.add(s.user(id));
            }
            JsonNode body = req.json();
            String cursor = Json.text(body, "cursor");
            int from = cursor == null ? 0 : Integer.parseInt(cursor);
            int max = body.hasNonNull("maxListLen") ? body.get("maxListLen").asInt() : 50;
            int to = Math.min(blocked.size(), from + max);
            ArrayNode list = Json.arr();
            for (State.User u : blocked.subList(Math.min(from, to), to)) list.add(Views.simpleUser(s, u));
            ObjectNode o = Json.obj();
            o.set("blockedUsers", list);
            o.put("last", to >= blocked.size());
            if (to < blocked.size()) o.put("cursor", String.valueOf(to));
            return o;
        });
    }

    static State.User target(State s, String hakunaId) {
        State.User u = s.userByHakunaId(hakunaId);
        if (u == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
        return u;
    }

    /** Blocking also ends the follows between the two users. */
    static void block(State s, State.User me, State.User u) {
        if (u.userId == me.userId) throw new ApiError(400, BLOCK_SELF, "cannot block oneself");
        synchronized (s) {
            Set<Long> mine = s.blocks.computeIfAbsent(me.userId, k -> new LinkedHashSet<>());
            if (!mine.add(u.userId)) throw new ApiError(400, ALREADY_BLOCKED_USER, "already blocked");
            s.unfollow(me.userId, u.userId);
            s.unfollow(u.userId, me.userId);
        }
    }

}
