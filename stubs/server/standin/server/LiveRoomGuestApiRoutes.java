package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server: LiveRoomApi's guest, follower-invite and live-boost calls
 * (kept apart from {@link LiveRoomApiRoutes}). The host invites a viewer to a guest slot (the
 * invitation goes to the viewer's user channel), the viewer accepts (takes the slot) or rejects
 * (the answer goes to the host's user channel), the host cancels or dismisses, a guest leaves;
 * with open guest slots a viewer may take a free slot himself. Slot changes go out on the room's
 * channel as LiveRoomGuestChangedBrokerEvent.
 * A live boost (one held, or bought for diamonds) lifts the room for a while.
 */
public final class LiveRoomGuestApiRoutes {
    private LiveRoomGuestApiRoutes() {}

    /** Guest slots are 2..GUEST_SLOTS + 1 (1 is the host's, as the app reads them). */
    static final int GUEST_SLOTS = 3;
    static final long BOOST_SECONDS = 600;
    static final int BOOST_POPULARITY = 100;
    static final int BOOST_PRICE = 300;

    /** A host's invitation of a participant to a slot. */
    public static final class Invitation {
        public long invitationId;
        public long userId;
        public int slot;
    }

    static void register(Router router) {
        // -> LiveRoomGuestInvitationStatusInfo
        router.post("v1/live-room/{roomId}/participants/{participantId}/guest/invite", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            State s = req.state();
            ObjectNode status;
            ObjectNode event;
            State.User invitee;
            synchronized (s) {
                invitee = viewer(s, room, req.pathLong("participantId"));
                int slot = freeSlot(room);
                if (slot < 0) throw new ApiError(400, ApiError.ILLEGAL_STATE, "no free guest slot");
                Invitation inv = invite(s, room, invitee, slot);
                status = invitationStatus(s, room);
                event = Json.obj().put("type", "LiveRoomGuestInvitationRequestedBrokerEventV1").put("roomId", room.roomId);
                event.set("invitation", invitationView(s, room, inv));
            }
            req.server.broker().publish(userChannel(invitee), event);
            return status;
        });
        // LiveRoomGuestInvitationUpdateRequest {invitations [{slot, participantId?}]}: per slot, a
        // participant is invited there (replacing an invitation to that slot) or, without one, the
        // slot's invitation is cancelled.
        router.post("v1/live-room/{roomId}/guest/invitation", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            State s = req.state();
            List<Object[]> sends = new ArrayList<>();
            ObjectNode status;
            synchronized (s) {
                for (JsonNode n : req.json().path("invitations")) {
                    int slot = n.path("slot").asInt();
                    if (slot < 2 || slot > GUEST_SLOTS + 1 || room.guests.containsKey(slot)) throw ApiError.badRequest("slot");
                    Invitation old = room.invitations.values().stream().filter(i -> i.slot == slot).findFirst().orElse(null);
                    if (old != null) {
                        room.invitations.remove(old.invitationId);
                        sends.add(new Object[]{s.user(old.userId), canceled(room, old)});
                    }
                    String pid = Json.text(n, "participantId");
                    if (pid != null) {
                        State.User invitee = viewer(s, room, Long.parseLong(pid));
                        Invitation inv = invite(s, room, invitee, slot);
                        ObjectNode event = Json.obj().put("type", "LiveRoomGuestInvitationRequestedBrokerEventV1").put("roomId", room.roomId);
                        event.set("invitation", invitationView(s, room, inv));
                        sends.add(new Object[]{invitee, event});
                    }
                }
                room.invitationVersion++;
                status = invitationStatus(s, room);
            }
            for (Object[] send : sends) req.server.broker().publish(userChannel((State.User) send[0]), (ObjectNode) send[1]);
            return status;
        });
        router.delete("v1/live-room/{roomId}/guest/invitations/{invitationId}/cancel", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            State s = req.state();
            ObjectNode status;
            ObjectNode event;
            State.User invitee;
            synchronized (s) {
                Invitation inv = invitation(room, req.pathLong("invitationId"));
                room.invitations.remove(inv.invitationId);
                room.invitationVersion++;
                invitee = s.user(inv.userId);
                event = canceled(room, inv);
                status = invitationStatus(s, room);
            }
            req.server.broker().publish(userChannel(invitee), event);
            return status;
        });
        // The invitee takes the invitation's slot -> LiveRoomPublisherSlotStatusInfo
        router.post("v1/live-room/{roomId}/guest/invitations/{invitationId}/accept", req -> {
            State.User user = req.requireMember();
            State.Room room = LiveRoomApiRoutes.openRoom(req);
            State s = req.state();
            ObjectNode accepted;
            ObjectNode changed;
            synchronized (s) {
                Invitation inv = invitation(room, req.pathLong("invitationId"));
                if (inv.userId != user.userId) throw ApiError.permissionDenied("not invited");
                if (!room.participants.contains(user.userId)) {
                    throw new ApiError(403, LiveRoomApiRoutes.LIVE_NOT_PARTICIPANT, "not in the room");
                }
                room.invitations.remove(inv.invitationId);
                room.invitationVersion++;
                room.guests.put(inv.slot, user.userId);
                room.version++;
                accepted = answered(s, room, user, "LiveRoomGuestInvitationAcceptedBrokerEvent");
                changed = guestChanged(s, room, "enteredByInviteGuests", user);
            }
            req.server.broker().publish(userChannel(s.user(room.hostId)), accepted);
            req.server.broker().publish(room.channelName, changed);
            return changed.get("publisherSlotStatus");
        });
        router.post("v1/live-room/{roomId}/guest/invitations/{invitationId}/reject", req -> {
            State.User user = req.requireMember();
            State.Room room = LiveRoomApiRoutes.openRoom(req);
            State s = req.state();
            ObjectNode rejected;
            synchronized (s) {
                Invitation inv = invitation(room, req.pathLong("invitationId"));
                if (inv.userId != user.userId) throw ApiError.permissionDenied("not invited");
                room.invitations.remove(inv.invitationId);
                room.invitationVersion++;
                rejected = answered(s, room, user, "LiveRoomGuestInvitationRejectedBrokerEventV1");
            }
            req.server.broker().publish(userChannel(s.user(room.hostId)), rejected);
            return null;
        });
        // LiveRoomGuestPromotionRequest {slot}: a viewer takes a free slot while guest slots are open.
        router.post("v1/live-room/{roomId}/guest/request", req -> {
            State.User user = req.requireMember();
            State.Room room = PlayCenterApiRoutes.joinedRoom(req, user);
            int slot = req.json().path("slot").asInt();
            State s = req.state();
            ObjectNode changed;
            synchronized (s) {
                if (!room.guestSlotOpen) throw new ApiError(400, ApiError.ILLEGAL_STATE, "guest slots are closed");
                if (user.userId == room.hostId || room.guests.containsValue(user.userId)) throw ApiError.badRequest("already on a slot");
                boolean reserved = room.invitations.values().stream().anyMatch(i -> i.slot == slot);
                if (slot < 2 || slot > GUEST_SLOTS + 1 || room.guests.containsKey(slot) || reserved) {
                    throw new ApiError(400, ApiError.ILLEGAL_STATE, "slot taken");
                }
                room.guests.put(slot, user.userId);
                room.version++;
                changed = guestChanged(s, room, "enteredByOpenGuests", user);
            }
            req.server.broker().publish(room.channelName, changed);
            return changed.get("publisherSlotStatus");
        });
        router.post("v1/live-room/{roomId}/guest/leave", req -> {
            State.User user = req.requireMember();
            State.Room room = LiveRoomApiRoutes.openRoom(req);
            return leave(req, room, req.state(), user, "leftBySelfGuests");
        });
        router.post("v1/live-room/{roomId}/participants/{participantId}/guest/dismiss", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            State s = req.state();
            return leave(req, room, s, s.user(req.pathLong("participantId")), "leftByDismissalGuests");
        });
        // LiveRoomGuestSettingsChangeRequest {guestSlotOpen, slotLayout} -> {publisherSlotStatus}
        router.put("v1/live-room/{roomId}/guest/settings", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            JsonNode body = req.json();
            String layout = Json.text(body, "slotLayout");
            if (layout == null) throw ApiError.badRequest("slotLayout");
            ObjectNode event = Json.obj().put("type", "LiveRoomPublisherSlotStatusChangedBrokerEvent");
            synchronized (req.state()) {
                room.guestSlotOpen = body.path("guestSlotOpen").asBoolean();
                room.slotLayout = layout;
                room.version++;
                event.set("publisherSlotStatus", Views.slotStatus(req.state(), room));
            }
            req.server.broker().publish(room.channelName, event);
            return Json.obj().set("publisherSlotStatus", event.get("publisherSlotStatus"));
        });

        // FollowerInviteAvailabilityInfoList: the host's followers, paged (cursor = offset).
        router.get("v1/live-room/{roomId}/invitable-followers", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            State s = req.state();
            synchronized (s) {
                List<State.User> followers = s.followers(room.hostId);
                int from = req.query("cursor") == null ? 0 : Integer.parseInt(req.query("cursor"));
                Integer size = req.queryInt("size");
                int to = Math.min(followers.size(), from + (size == null ? 20 : size));
                ArrayNode list = Json.arr();
                for (int i = from; i < to; i++) list.add(followerView(s, room, followers.get(i)));
                ObjectNode o = Json.obj().put("last", to >= followers.size());
                o.set("followers", list);
                if (to < followers.size()) o.put("cursor", String.valueOf(to));
                return o;
            }
        });
        // The follower is let into the room (a private room admits only those invited).
        router.post("v1/live-room/{roomId}/follower/{followerId}/invite", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            State s = req.state();
            synchronized (s) {
                State.User follower = s.user(req.pathLong("followerId"));
                if (follower == null || !s.follows(follower.userId, room.hostId)) throw ApiError.badRequest("not a follower");
                room.invited.add(follower.userId);
                return followerView(s, room, follower);
            }
        });

        // UserLiveBoostInfo for the caller in the room.
        router.get("v1/live-room/{roomId}/live-boost", req -> {
            State.User user = req.requireMember();
            State.Room room = LiveRoomApiRoutes.openRoom(req);
            synchronized (req.state()) {
                return boostInfo(req.state(), room, user);
            }
        });
        router.post("v1/live-room/{roomId}/live-boost", req -> boost(req, false));
        router.post("v1/live-room/{roomId}/live-boost/purchase", req -> boost(req, true));
    }

    /** Uses one of the caller's live boosts, or buys one for diamonds (50002 when short). */
    static Object boost(Request req, boolean purchase) {
        State.User user = req.requireMember();
        State.Room room = PlayCenterApiRoutes.joinedRoom(req, user);
        State s = req.state();
        ObjectNode consumed;
        ObjectNode info;
        synchronized (s) {
            if (purchase) {
                if (user.diamonds < BOOST_PRICE) throw new ApiError(400, LiveRoomApiRoutes.WALLET_NOT_ENOUGH_DIAMOND, "not enough diamonds");
                user.diamonds -= BOOST_PRICE;
                user.consumedDiamonds += BOOST_PRICE;
                user.walletVersion++;
                user.liveBoosts++;
            }
            if (user.liveBoosts <= 0) throw new ApiError(400, ApiError.ILLEGAL_STATE, "no live boost");
            user.liveBoosts--;
            long now = System.currentTimeMillis();
            if (room.boostEndAt <= now) {
                room.boostCount = 0;
                room.boostEndAt = now;
            }
            room.boostCount++;
            room.boostEndAt += BOOST_SECONDS * 1000;
            info = boostInfo(s, room, user);
            consumed = Json.obj().put("type", "LiveBoostConsumedBrokerEvent").put("consumerParticipantId", String.valueOf(user.userId));
            consumed.set("consumer", Views.simpleUser(s, user));
            consumed.set("liveRoomRanking", info.get("liveRoomRanking"));
            consumed.set("liveBoostStatus", info.get("liveBoostStatus"));
            consumed.set("liveBoostProduct", info.get("liveBoostProduct"));
        }
        req.server.broker().publish(room.channelName, consumed);
        return info;
    }

    static ObjectNode boostInfo(State s, State.Room room, State.User user) {
        long now = System.currentTimeMillis();
        boolean active = room.boostEndAt > now;
        ObjectNode status = Json.obj().put("roomId", room.roomId).put("activeBoostCount", active ? room.boostCount : 0)
                .put("createdAt", s.stamp());
        if (active) status.put("endAt", room.boostEndAt);
        // The room's place among the open rooms by popularity: boosts, then viewers.
        int ranking = 1;
        List<State.Room> rooms = s.rooms();
        for (State.Room r : rooms) if (r != room && popularity(r, now) > popularity(room, now)) ranking++;
        ObjectNode o = Json.obj().put("consumableCount", user.liveBoosts);
        o.set("liveRoomRanking", Json.obj().put("totalRoomCount", rooms.size()).put("roomRanking", ranking).put("createdAt", now));
        o.set("liveBoostStatus", status);
        o.set("liveBoostProduct", Json.obj().put("totalActiveSeconds", BOOST_SECONDS)
                .put("popularityIncrement", BOOST_POPULARITY).put("price", BOOST_PRICE));
        return o;
    }

    static long popularity(State.Room r, long now) {
        return (r.boostEndAt > now ? (long) r.boostCount * BOOST_POPULARITY : 0) + r.participants.size();
    }

    static Object leave(Request req, State.Room room, State s, State.User user, String how) {
        ObjectNode changed;
        synchronized (s) {
            Integer slot = null;
            for (Map.Entry<Integer, Long> e : room.guests.entrySet()) if (user != null && e.getValue() == user.userId) slot = e.getKey();
            if (slot == null) throw new ApiError(400, ApiError.ILLEGAL_STATE, "not a guest");
            room.guests.remove(slot);
            room.version++;
            changed = guestChanged(s, room, how, user);
        }
        req.server.broker().publish(room.channelName, changed);
        return changed.get("publisherSlotStatus");
    }

    /** A participant who is neither the host nor on a slot. Call under the state lock. */
    static State.User viewer(State s, State.Room room, long userId) {
        State.User user = s.user(userId);
        if (user == null || !room.participants.contains(userId)) throw ApiError.badRequest("no such participant");
        if (userId == room.hostId || room.guests.containsValue(userId)) throw ApiError.badRequest("already on a slot");
        return user;
    }

    /** The lowest guest slot neither taken nor promised, or -1. */
    static int freeSlot(State.Room room) {
        for (int slot = 2; slot <= GUEST_SLOTS + 1; slot++) {
            final int sl = slot;
            if (!room.guests.containsKey(slot) && room.invitations.values().stream().noneMatch(i -> i.slot == sl)) return slot;
        }
        return -1;
    }

    /** Invites the user to the slot, replacing an earlier invitation of the same user. */
    static Invitation invite(State s, State.Room room, State.User user, int slot) {
        for (Iterator<Invitation> it = room.invitations.values().iterator(); it.hasNext(); ) {
            if (it.next().userId == user.userId) it.remove();
        }
        Invitation inv = new Invitation();
        inv.invitationId = s.nextId();
        inv.userId = user.userId;
        inv.slot = slot;
        room.invitations.put(inv.invitationId, inv);
        room.invitationVersion++;
        return inv;
    }

    static Invitation invitation(State.Room room, long invitationId) {
        Invitation inv = room.invitations.get(invitationId);
        if (inv == null) throw ApiError.notFound("no such invitation");
        return inv;
    }

    static String userChannel(State.User user) {
        return "/topic/user." + user.hakunaId;
    }

    static ObjectNode canceled(State.Room room, Invitation inv) {
        return Json.obj().put("type", "LiveRoomGuestInvitationCanceledBrokerEventV1").put("roomId", room.roomId)
                .put("invitationId", inv.invitationId);
    }

    static ObjectNode answered(State s, State.Room room, State.User user, String type) {
        ObjectNode o = Json.obj().put("type", type).put("roomId", room.roomId);
        o.set("participant", Views.participant(s, room, user));
        o.set("invitationStatus", invitationStatus(s, room));
        return o;
    }

    /** LiveRoomGuestChangedBrokerEvent with the user in the named list. */
    static ObjectNode guestChanged(State s, State.Room room, String list, State.User user) {
        ObjectNode o = Json.obj().put("type", "LiveRoomGuestChangedBrokerEvent");
        o.set("publisherSlotStatus", Views.slotStatus(s, room));
        for (String name : new String[]{"enteredByInviteGuests", "enteredByOpenGuests", "leftBySelfGuests", "leftByDismissalGuests"}) {
            ArrayNode a = Json.arr();
            if (name.equals(list)) a.add(Views.participant(s, room, user));
            o.set(name, a);
        }
        return o;
    }

    static ObjectNode invitationView(State s, State.Room room, Invitation inv) {
        ObjectNode o = Json.obj().put("invitationId", inv.invitationId).put("slot", inv.slot);
        o.set("participant", Views.participant(s, room, s.user(inv.userId)));
        return o;
    }

    /** LiveRoomGuestInvitationStatusInfo. */
    static ObjectNode invitationStatus(State s, State.Room room) {
        ArrayNode list = Json.arr();
        for (Invitation inv : room.invitations.values()) list.add(invitationView(s, room, inv));
        ObjectNode o = Json.obj().put("version", room.invitationVersion);
        o.set("invitations", list);
        return o;
    }

    static ObjectNode followerView(State s, State.Room room, State.User u) {
        ObjectNode o = Json.obj().put("alreadyInvited", room.invited.contains(u.userId)).put("userId", u.userId)
                .put("displayName", u.displayName).put("profileThumbnailUrl", s.profileImageUrl(u));
        o.set("decoration", Views.decoration(u));
        return o;
    }
}
