package standin.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the app's own server: ChatApi (direct messages: the service check, a room between two
 * users, its preference, leaving it, sending to it). A new room costs {@code dmPrice} diamonds; a
 * message marks the chat badge of every member still in the room who has not muted it.
 */
public final class ChatApiRoutes {
    private ChatApiRoutes() {}

    static final int NOT_ENOUGH_DIAMONDS = 50_002;
    static final int NOT_IN_ROOM = 60_002;
    static final int CHAT_ROOM_NOT_FOUND = 10_010_002;

    static void register(Router router) {
        // Members may chat; visitors get 10006.
        router.get("v1/chat-rooms/available", req -> {
            req.requireMember();
            return null;
        });
        router.get("v1/chat-products/dm", req -> Json.obj().put("price", req.state().inbox.dmPrice));
        // ChatRoomResponse of the open room the caller shares with user "with", or 404.
        router.get("v1/chat-rooms/dm/available", req -> {
            State.User me = req.requireMember();
            long with = Long.parseLong(req.query("with"));
            synchronized (req.state()) {
                InboxAndStoreState.ChatRoom room = roomWith(req.state(), me.userId, with);
                if (room == null) throw new ApiError(404, CHAT_ROOM_NOT_FOUND, "no room");
                return view(req.state(), room);
            }
        });
        // CreateDMChatRoomRequest {inviteeId} -> CreateChatRoomResponse {id}; an open room is reused.
        router.post("v1/chat-rooms/dm", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                State.User invitee = s.user(req.json().path("inviteeId").asLong());
                if (invitee == null || invitee.visitor) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
                if (invitee.userId == me.userId) throw ApiError.badRequest("cannot chat with oneself");
                InboxAndStoreState.ChatRoom room = roomWith(s, me.userId, invitee.userId);
                if (room == null) {
                    int price = s.inbox.dmPrice;
                    if (me.diamonds < price) throw new ApiError(400, NOT_ENOUGH_DIAMONDS, "not enough diamonds");
                    me.diamonds -= price;
                    me.consumedDiamonds += price;
                    if (price > 0) me.walletVersion++;
                    room = new InboxAndStoreState.ChatRoom();
                    room.id = "dm" + s.nextId();
                    room.creatorId = me.userId;
                    room.users.add(me.userId);
                    room.users.add(invitee.userId);
                    s.inbox.chatRooms.put(room.id, room);
                    s.inbox.notify(invitee, InboxAndStoreState.OPTION_DM, "DM", me.displayName,
                            me.displayName + " started a chat with you", "hakuna://chat-room/" + room.id
                            + "?title=" + java.net.URLEncoder.encode(me.displayName, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20"));
                }
                return Json.obj().put("id", room.id);
            }
        });
        router.get("v1/chat-rooms/{chatRoomId}", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                return view(req.state(), member(req, me));
            }
        });
        router.get("v1/chat-rooms/{chatRoomId}/preference", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                return Json.obj().put("enabledNotification", !member(req, me).muted.contains(me.userId));
            }
        });
        // UpdateChatRoomPreferenceRequest {enableNotification}
        router.post("v1/chat-rooms/{chatRoomId}/preference", req -> {
            State.User me = req.requireMember();
            boolean on = req.json().path("enableNotification").asBoolean(true);
            synchronized (req.state()) {
                InboxAndStoreState.ChatRoom room = member(req, me);
                if (on) room.muted.remove(me.userId); else room.muted.add(me.userId);
            }
            return null;
        });
        router.post("v1/chat-rooms/{chatRoomId}/leave", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                member(req, me).left.add(me.userId);
            }
            return null;
        });
        // SendMessageRequest {content}
        router.post("v1/chat-rooms/{chatRoomId}/messages", req -> {
            State.User me = req.requireMember();
            String content = req.json().path("content").asText("");
            if (content.isEmpty()) throw ApiError.badRequest("content is required");
            synchronized (req.state()) {
                InboxAndStoreState.ChatRoom room = member(req, me);
                room.messages.add(new Object[]{me.userId, content});
                room.lastRead.put(me.userId, (long) room.messages.size());
                for (long u : room.users) {
                    if (u != me.userId && !room.left.contains(u) && !room.muted.contains(u)) req.state().inbox.newChatMessage.add(u);
                }
            }
            return null;
        });
    }

    static InboxAndStoreState.ChatRoom roomWith(State s, long a, long b) {
        for (InboxAndStoreState.ChatRoom r : s.inbox.chatRooms.values()) {
            if (r.users.contains(a) && r.users.contains(b) && r.left.isEmpty()) return r;
        }
        return null;
    }

    /** The room named in the path, which the caller is in (and has not left). */
    static InboxAndStoreState.ChatRoom member(Request req, State.User me) {
        InboxAndStoreState.ChatRoom room = req.state().inbox.chatRooms.get(req.path("chatRoomId"));
        if (room == null) throw ApiError.notFound("no such room");
        if (!room.users.contains(me.userId) || room.left.contains(me.userId)) throw new ApiError(403, NOT_IN_ROOM, "not in the room");
        return room;
    }

    /** ChatRoomResponse */
    static ObjectNode view(State s, InboxAndStoreState.ChatRoom room) {
        ArrayNode users = Json.arr();
        for (long id : room.users) {
            State.User u = s.user(id);
            users.add(Json.obj().put("id", id).put("displayName", u.displayName).put("inRoom", !room.left.contains(id))
                    .put("lastReadPos", room.lastRead.getOrDefault(id, 0L)).put("profileImageUrl", s.profileImageUrl(u)));
        }
        ObjectNode o = Json.obj().put("id", room.id).put("roomType", "DM")
                .put("roomStatus", room.left.isEmpty() ? "ACTIVE" : "INACTIVE").put("creatorId", room.creatorId);
        o.set("users", users);
        return o;
    }
}
