package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the app's own server: FriendApi (follow, unfollow, follower and following lists). */
public final class FriendApiRoutes {
    private FriendApiRoutes() {}

    static final int NOT_FOLLOWING_USER = 40_001;
    static final int SAME_USER = 40_002;
    static final int ALREADY_FOLLOWED = 40_003;

    static void register(Router router) {
        // FriendshipCreateRequest {hakunaId, roomId?} -> UserInfo of the followed user. Followed
        // from inside the host's room, LiveRoomHostFollowBrokerEvent goes out on its channel.
        router.post("friends", req -> {
            State.User me = req.requireMember();
            JsonNode body = req.json();
            State s = req.state();
            State.User host = s.userByHakunaId(Json.text(body, "hakunaId"));
            follow(s, me, host);
            State.Room room = body.hasNonNull("roomId") ? s.room(body.get("roomId").asLong()) : null;
            if (room != null && room.hostId == host.userId) {
                ObjectNode event = Json.obj()
                        .put("type", "LiveRoomHostFollowBrokerEvent")
                        .put("roomId", room.roomId)
                        .put("showMessage", true)
                        .put("hostParticipantId", String.valueOf(host.userId));
                if (room.participants.contains(me.userId)) event.put("followerParticipantId", String.valueOf(me.userId));
                event.set("host", Views.simpleUser(s, host));
                event.set("follower", Views.simpleUser(s, me));
                req.server.broker().publish(room.channelName, event);
            }
            return Views.userInfo(s, host, me);
        });
        // FriendshipListCreateRequest {userIds} -> which follows succeeded and which failed.
        router.post("v1/friends", req -> {
            State.User me = req.requireMember();
            ArrayNode ok = Json.arr(), failed = Json.arr();
            for (JsonNode id : req.json().path("userIds")) {
                try {
                    follow(req.state(), me, req.state().user(id.asLong()));
                    ok.add(id.asLong());
                } catch (ApiError e) {
                    failed.add(id.asLong());
                }
            }
            ObjectNode o = Json.obj();
            o.set("successUserIds", ok);
            o.set("failedUserIds", failed);
            return o;
        });
        // UserInfo of the user no longer followed.
        router.delete("friends/{hakunaId}", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            State.User u = s.userByHakunaId(req.path("hakunaId"));
            if (u == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
            if (!s.follows(me.userId, u.userId)) throw new ApiError(400, NOT_FOLLOWING_USER, "not following");
            s.unfollow(me.userId, u.userId);
            return Views.userInfo(s, u, me);
        });
        // ListRequest / ListPrefixSearchRequest -> FriendList
        router.post("followers", req -> page(req, req.state().followers(req.requireMember().userId)));
        router.post("following", req -> page(req, req.state().following(req.requireMember().userId)));
        router.post("followers/startingWith", req -> page(req, req.state().followers(req.requireMember().userId)));
        router.post("followings/startingWith", req -> page(req, req.state().following(req.requireMember().userId)));
    }

    static void follow(State s, State.User me, State.User u) {
        if (u == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
        if (u.userId == me.userId) throw new ApiError(400, SAME_USER, "cannot follow oneself");
        synchronized (s) {
            if (s.follows(me.userId, u.userId)) throw new ApiError(400, ALREADY_FOLLOWED, "already following");
            s.follow(me.userId, u.userId);
        }
    }

    /** FriendList: one page of the users whose display name starts with the prefix, if one is given. */
    static ObjectNode page(Request req, List<State.User> users) {
        JsonNode body = req.json();
        String prefix = Json.text(body, "prefix");
        List<State.User> found = new ArrayList<>();
        for (State.User u : users) {
            if (prefix == null || u.displayName.toLowerCase().startsWith(prefix.toLowerCase())) found.add(u);
        }
        String cursor = Json.text(body, "cursor");
        int from = cursor == null ? 0 : Integer.parseInt(cursor);
        int max = body.hasNonNull("maxListLen") ? body.get("maxListLen").asInt() : 50;
        int to = Math.min(found.size(), from + max);
        State.User me = req.caller();
        ArrayNode list = Json.arr();
        for (State.User u : found.subList(Math.min(from, to), to)) {
            ObjectNode f = Json.obj()
                    .put("hakunaId", u.hakunaId)
                    .put("displayName", u.displayName)
                    .put("gender", u.gender)
                    .put("profileImageUrl", req.state().profileImageUrl(u))
                    .put("profileThumbnailUrl", req.state().profileImageUrl(u))
                    .put("status", u.status)
                    .put("followedBy", req.state().follows(u.userId, me.userId));
            f.set("userLevel", Views.userLevel(u));
            f.set("decoration", Views.decoration(u));
            list.add(f);
        }
        ObjectNode o = Json.obj();
        o.set("friends", list);
        o.put("last", to >= found.size());
        if (to < found.size()) o.put("cursor", String.valueOf(to));
        return o;
    }
}
