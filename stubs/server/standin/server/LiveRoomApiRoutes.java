package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Stand-in for the app's own server: LiveRoomApi (room-list searches, keywords; making, entering,
 * leaving, editing and ending a room, its notice and camera; chat messages; participants; announcements; diamond gifts).
 */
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
        registerRooms(router);
        registerGifts(router);
    }

    static final int LIVE_TOO_MANY_ROOMS = 30_001;
    static final int LIVE_NOT_HOST = 30_002;
    static final int LIVE_NOT_PARTICIPANT = 30_006;
    static final int LIVE_GIFT_SELF = 30_015;
    static final int LIVE_INVALID_PARTICIPANT_ID = 30_013;
    static final int LIVE_NOT_ENOUGH_FREE_STAR = 30_021;
    /** A viewer's free star is sent after this long in the room (as the app lights its button). */
    static final long FREE_STAR_AFTER_MILLIS = 60_000L;
    static final int LIVE_PRIVATE_ROOM_UNINVITED = 30_022;
    static final int LIVE_DISMISSED_USER = 30_028;
    static final int WALLET_NOT_ENOUGH_DIAMOND = 50_002;
    static final int ITEM_ILLEGAL_ITEM = 60_001;

    /** The open room, or 30005 when it has ended or never was. */
    static State.Room openRoom(Request req) {
        State.Room room = req.state().room(req.pathLong("roomId"));
        if (room == null) throw new ApiError(404, ApiError.LIVE_NOT_FOUND_ROOM, "no such room");
        return room;
    }

    /** LiveRoomEnterResponse for a user now in the room. */
    static ObjectNode enterResponse(State s, State.Room room, State.User user) {
        ObjectNode o = Json.obj();
        o.set("liveRoom", Views.liveRoomInfo(s, room));
        o.put("participantId", String.valueOf(user.userId));
        o.put("liveBoostConsumableCount", user.liveBoosts);
        o.set("activePlayItems", Json.arr());
        // a viewer is offered one free star a room (the free-star route takes it after FREE_STAR_AFTER_MILLIS in the room)
        o.put("freeStarAvailable", room.hostId != user.userId && !room.freeStarSent.contains(user.userId));
        return o;
    }

    /** LiveRoomParticipantsChangedBrokerEvent on the room's channel. */
    static void participantsChanged(Request req, State.Room room, State.User user, boolean came) {
        ObjectNode event = Json.obj()
                .put("type", "LiveRoomParticipantsChangedBrokerEvent")
                .put("total", Views.watching(room)) // the room info's watching: the host left out
                .put("showEntranceMessage", came);
        event.set(came ? "comers" : "leavers", Json.arr().add(Views.participant(req.state(), room, user)));
        req.server.broker().publish(room.channelName, event);
    }

    /** Ends the room: it leaves the lists and LiveRoomEndedBrokerEvent goes out on its channel. */
    static void end(Request req, State.Room room) {
        req.state().removeRoom(room.roomId);
        req.server.broker().publish(room.channelName, Json.obj().put("type", "LiveRoomEndedBrokerEvent"));
    }

    /** The open room, which the caller must host (else 30002). */
    static State.Room hostedRoom(Request req) {
        State.User user = req.requireCaller();
        State.Room room = openRoom(req);
        if (room.hostId != user.userId) throw new ApiError(403, LIVE_NOT_HOST, "not the host");
        return room;
    }

    /** LiveRoomSpecificChanged on the room's channel. */
    static void specificChanged(Request req, State.Room room) {
        ObjectNode event = Json.obj().put("type", "LiveRoomSpecificChanged");
        synchronized (req.state()) {
            event.set("liveRoomSpecific", Views.liveRoomSpecific(room));
        }
        req.server.broker().publish(room.channelName, event);
    }

    static void registerRooms(Router router) {
        // LiveRoomCreateRequest -> LiveRoomEnterResponse; the host is in the room and it is listed.
        router.post("v1/live-room/make", req -> {
            State.User host = req.requireCaller();
            if (host.visitor) throw ApiError.permissionDenied("visitors cannot host");
            JsonNode body = req.json();
            String name = Json.text(body, "name");
            if (name == null || name.trim().isEmpty()) throw ApiError.badRequest("name is required");
            State s = req.state();
            synchronized (s) {
                if (s.roomHostedBy(host.userId) != null) throw new ApiError(400, LIVE_TOO_MANY_ROOMS, "already hosting a room");
                State.Room room = new State.Room();
                room.hostId = host.userId;
                room.name = name.trim();
                room.cameraOn = !Boolean.FALSE.equals(Json.bool(body, "cameraOn"));
                room.video = room.cameraOn;
                room.guestSlotOpen = Boolean.TRUE.equals(Json.bool(body, "guestSlotOpen"));
                if (Json.text(body, "slotLayout") != null) room.slotLayout = Json.text(body, "slotLayout");
                room.desc = Json.text(body, "roomDesc");
                room.keywordId = Json.text(body, "keywordId");
                room.welcomeMessage = Json.text(body, "welcomeMessage");
                room.notice = Json.text(body, "notice");
                room.privateRoom = Boolean.TRUE.equals(Json.bool(body, "privateRoom"));
                JsonNode invited = body.get("invitedUserHakunaIds");
                if (invited != null) {
                    for (JsonNode id : invited) {
                        State.User u = s.userByHakunaId(id.asText());
                        if (u != null) room.invited.add(u.userId);
                    }
                }
                s.addRoom(room);
                return enterResponse(s, room, host);
            }
        });
        // LiveRoomInfoResponse
        router.get("v1/live-room/{roomId}", req -> {
            State.User caller = req.requireCaller();
            State.Room room = openRoom(req);
            ObjectNode o = Json.obj();
            o.set("liveRoom", Views.liveRoomInfo(req.state(), room));
            o.put("participantId", String.valueOf(caller.userId));
            return o;
        });
        // Boolean: is the room still open?
        router.get("v1/live-room/{roomId}/existence", req -> {
            req.requireCaller();
            return req.state().room(req.pathLong("roomId")) != null;
        });
        // LiveRoomInfo of the room the user hosts now.
        router.get("v1/live-room/hosts/{hakunaId}", req -> {
            req.requireCaller();
            State.User host = req.state().userByHakunaId(req.path("hakunaId"));
            State.Room room = host == null ? null : req.state().roomHostedBy(host.userId);
            if (room == null) throw new ApiError(404, ApiError.LIVE_NOT_FOUND_ROOM, "not hosting");
            return Views.liveRoomInfo(req.state(), room);
        });
        // LiveRoomEnterResponse; the others in the room hear of the comer.
        router.post("v1/live-room/{roomId}/enter", req -> {
            State.User user = req.requireCaller();
            State s = req.state();
            State.Room room;
            synchronized (s) {
                room = openRoom(req);
                if (user.visitor && !room.allowVisitor) throw ApiError.accessDenied();
                if (room.dismissed.contains(user.userId)) throw new ApiError(403, LIVE_DISMISSED_USER, "dismissed from this room");
                if (room.privateRoom && room.hostId != user.userId && !room.invited.contains(user.userId)) {
                    throw new ApiError(403, LIVE_PRIVATE_ROOM_UNINVITED, "private room");
                }
                room.participants.add(user.userId);
                room.enteredAt.put(user.userId, System.currentTimeMillis());
            }
            participantsChanged(req, room, user, true);
            return enterResponse(s, room, user);
        });
        // LiveRoomInfo after leaving; the host leaving ends the room.
        router.post("v1/live-room/{roomId}/leave", req -> {
            State.User user = req.requireCaller();
            State.Room room = openRoom(req);
            synchronized (req.state()) {
                room.participants.remove(user.userId);
            }
            if (room.hostId == user.userId) {
                end(req, room);
            } else {
                participantsChanged(req, room, user, false);
            }
            return Views.liveRoomInfo(req.state(), room);
        });
        // The host ends the room.
        router.delete("v1/live-room/{roomId}", req -> {
            State.User user = req.requireCaller();
            State.Room room = openRoom(req);
            if (room.hostId != user.userId) throw new ApiError(403, LIVE_NOT_HOST, "not the host");
            end(req, room);
            return null;
        });
        // LiveRoomUpdateRequest {name, roomDesc?, welcomeMessage?, keywordId?} by the host -> LiveRoomInfo;
        // LiveRoomSpecificChanged goes out on the room's channel.
        router.put("v1/live-room/{roomId}", req -> {
            State.Room room = hostedRoom(req);
            JsonNode body = req.json();
            String name = Json.text(body, "name");
            if (name == null || name.trim().isEmpty()) throw ApiError.badRequest("name is required");
            synchronized (req.state()) {
                room.name = name.trim();
                room.desc = Json.text(body, "roomDesc");
                room.welcomeMessage = Json.text(body, "welcomeMessage");
                room.keywordId = Json.text(body, "keywordId");
                room.version++;
            }
            specificChanged(req, room);
            return Views.liveRoomInfo(req.state(), room);
        });
        // LiveRoomNoticeUpdateRequest {notice?} by the host; no notice clears it.
        router.patch("v1/live-room/{roomId}/notice", req -> {
            State.Room room = hostedRoom(req);
            synchronized (req.state()) {
                room.notice = Json.text(req.json(), "notice");
                room.version++;
            }
            specificChanged(req, room);
            return null;
        });
        // LiveRoomCameraStateChangeRequest {cameraOn} by the host; LiveRoomPublisherSlotStatusChangedBrokerEvent goes out.
        router.post("v1/live-room/{roomId}/camera", req -> {
            State.Room room = hostedRoom(req);
            Boolean cameraOn = Json.bool(req.json(), "cameraOn");
            if (cameraOn == null) throw ApiError.badRequest("cameraOn is required");
            ObjectNode event = Json.obj().put("type", "LiveRoomPublisherSlotStatusChangedBrokerEvent");
            synchronized (req.state()) {
                room.cameraOn = cameraOn;
                room.version++;
                event.set("publisherSlotStatus", Views.slotStatus(req.state(), room));
            }
            req.server.broker().publish(room.channelName, event);
            return null;
        });
        // LiveRoomMessageRequest {message}: LiveRoomMessageSentBrokerEvent to everyone in the room.
        router.post("v1/live-room/{roomId}/messages", req -> {
            State.User user = req.requireCaller();
            State.Room room = openRoom(req);
            if (!room.participants.contains(user.userId)) throw new ApiError(403, LIVE_NOT_PARTICIPANT, "not in the room");
            String message = Json.text(req.json(), "message");
            if (message == null || message.trim().isEmpty()) throw ApiError.badRequest("message is required");
            ObjectNode event = Json.obj()
                    .put("type", "LiveRoomMessageSentBrokerEvent")
                    .put("id", String.valueOf(req.state().nextId()))
                    .put("message", message)
                    .put("sender", String.valueOf(user.userId));
            event.set("senderSimpleUserInfo", Views.simpleUser(req.state(), user));
            event.put("sentAt", System.currentTimeMillis());
            req.server.broker().publish(room.channelName, event);
            return null;
        });
        // LiveRoomParticipantListRequest {cursor?, maxListLen?} -> LiveRoomParticipantList, in order of entry.
        router.post("v1/live-room/{roomId}/participants", req -> {
            req.requireCaller();
            State.Room room = openRoom(req);
            JsonNode body = req.json();
            String cursor = Json.text(body, "cursor");
            int from = cursor == null ? 0 : Integer.parseInt(cursor);
            int max = body.hasNonNull("maxListLen") ? body.get("maxListLen").asInt() : 50;
            List<Long> ids;
            synchronized (req.state()) {
                ids = new ArrayList<>(room.participants);
            }
            ArrayNode list = Json.arr();
            int to = Math.min(ids.size(), from + max);
            for (int i = from; i < to; i++) list.add(Views.participant(req.state(), room, req.state().user(ids.get(i))));
            ObjectNode o = Json.obj();
            o.set("participants", list);
            o.put("last", to >= ids.size());
            if (to < ids.size()) o.put("cursor", String.valueOf(to));
            return o;
        });
        // A viewer's free star to one in the room (the host): once a room, after FREE_STAR_AFTER_MILLIS in it; one star to the receiver.
        router.post("v1/live-room/{roomId}/participants/{participantId}/free-star", req -> {
            State.User user = req.requireCaller();
            State.Room room = openRoom(req);
            State.User receiver = req.state().user(Long.parseLong(req.path("participantId")));
            synchronized (req.state()) {
                Long since = room.enteredAt.get(user.userId);
                if (since == null || !room.participants.contains(user.userId)) throw new ApiError(403, LIVE_NOT_PARTICIPANT, "not in the room");
                if (receiver == null || !room.participants.contains(receiver.userId)) throw new ApiError(400, LIVE_INVALID_PARTICIPANT_ID, "no such participant");
                if (receiver.userId == user.userId) throw new ApiError(400, LIVE_GIFT_SELF, "a star to oneself");
                if (room.freeStarSent.contains(user.userId) || System.currentTimeMillis() - since < FREE_STAR_AFTER_MILLIS) {
                    throw new ApiError(400, LIVE_NOT_ENOUGH_FREE_STAR, "no free star now");
                }
                room.freeStarSent.add(user.userId);
                receiver.stars += 1;
                receiver.receivedStars += 1;
            }
            return null;
        });
        // LiveRoomParticipantList: the three in the room who gave the host's room most stars.
        router.get("v1/live-room/{roomId}/participants/top", req -> {
            req.requireCaller();
            State.Room room = openRoom(req);
            Map<Long, Long> given = new TreeMap<>();
            for (State.LedgerEntry e : req.state().ledgerSince(room.startedOn)) {
                if (e.roomId == room.roomId && room.participants.contains(e.fromUserId)) given.merge(e.fromUserId, e.stars, Long::sum);
            }
            List<Long> top = new ArrayList<>(given.keySet());
            top.sort(Comparator.comparing((Long id) -> -given.get(id)));
            ArrayNode list = Json.arr();
            for (Long id : top.subList(0, Math.min(3, top.size()))) list.add(Views.participant(req.state(), room, req.state().user(id)));
            ObjectNode o = Json.obj();
            o.set("participants", list);
            o.put("last", true);
            return o;
        });
        // AnnouncementInfoList
        router.get("announcements", req -> {
            req.requireCaller();
            ArrayNode list = Json.arr();
            for (State.Announcement a : req.state().announcements()) {
                list.add(Json.obj().put("type", a.type).put("contents", a.contents)
                        .put("messageBackgroundColor", a.messageBackgroundColor)
                        .put("appearEffectTime", a.appearEffectTime).put("disappearEffectTime", a.disappearEffectTime)
                        .put("displayTime", a.displayTime).put("version", a.version));
            }
            return Json.obj().set("announcements", list);
        });
    }

    static void registerGifts(Router router) {
        // GiftProductInfoList
        router.get("gifts/diamond", req -> {
            req.requireCaller();
            ArrayNode items = Json.arr();
            for (State.GiftProduct g : req.state().gifts()) {
                items.add(Json.obj().put("itemId", g.itemId).put("category", g.category).put("price", g.price)
                        .put("displayName", g.displayName).put("expIncrement", g.expIncrement)
                        .put("largePlaying", g.largePlaying).put("reward", g.reward)
                        .put("imageUrl", req.state().imageUrl("gift-" + g.itemId + ".png"))
                        .put("effectUrl", req.state().imageUrl("effect-" + g.itemId + ".webp")));
            }
            return Json.obj().set("items", items);
        });
        // DiamondGiftRequest {itemId, message?} -> DiamondGiftResponse: the price leaves the sender's
        // wallet, the receiver gets the reward in stars, and LiveRoomGiftSentBrokerEvent goes out.
        router.post("v1/live-room/{roomId}/participants/{participantId}/gift", req -> {
            State.User sender = req.requireMember();
            State.Room room = openRoom(req);
            State s = req.state();
            String itemId = Json.text(req.json(), "itemId");
            State.User receiver;
            State.LedgerEntry entry = new State.LedgerEntry();
            synchronized (s) {
                if (!room.participants.contains(sender.userId)) throw new ApiError(403, LIVE_NOT_PARTICIPANT, "not in the room");
                receiver = s.user(req.pathLong("participantId"));
                if (receiver == null || !room.participants.contains(receiver.userId)) {
                    throw new ApiError(400, ApiError.BAD_REQUEST, "no such participant");
                }
                if (receiver.userId == sender.userId) throw new ApiError(400, LIVE_GIFT_SELF, "cannot gift oneself");
                State.GiftProduct gift = itemId == null ? null : s.gift(itemId);
                if (gift == null) throw new ApiError(400, ITEM_ILLEGAL_ITEM, "no such gift");
                if (sender.diamonds < gift.price) throw new ApiError(400, WALLET_NOT_ENOUGH_DIAMOND, "not enough diamonds");
                sender.diamonds -= gift.price;
                sender.consumedDiamonds += gift.price;
                sender.walletVersion++;
                receiver.stars += gift.reward;
                receiver.receivedStars += gift.reward;
                entry.fromUserId = sender.userId;
                entry.toUserId = receiver.userId;
                entry.roomId = room.roomId;
                entry.diamonds = gift.price;
                entry.stars = gift.reward;
                s.record(entry);
            }
            long giftId = s.nextId();
            ObjectNode event = Json.obj()
                    .put("giftId", giftId)
                    .put("type", "LiveRoomGiftSentBrokerEvent")
                    .put("senderParticipantId", String.valueOf(sender.userId))
                    .put("receiverParticipantId", String.valueOf(receiver.userId))
                    .put("itemId", itemId)
                    .put("sentAt", entry.at);
            event.set("sender", Views.simpleUser(s, sender));
            event.set("receiver", Views.simpleUser(s, receiver));
            req.server.broker().publish(room.channelName, event);
            ObjectNode o = Json.obj().put("diamonds", sender.diamonds);
            o.set("diamondInfo", Json.obj().put("currentDiamonds", sender.diamonds)
                    .put("totalChargedDiamonds", sender.chargedDiamonds)
                    .put("totalConsumedDiamonds", sender.consumedDiamonds)
                    .put("version", sender.walletVersion));
            o.set("transaction", Json.obj().put("consume", entry.diamonds).put("transaction", giftId).put("createdAt", entry.at));
            return o;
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
