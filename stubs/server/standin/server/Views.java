package standin.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's own server: JSON shapes shared by several services, written from the
 * state with the property names of the app's model classes (LiveRoomInfo, UserInfo, ProfileResponse,
 * SimpleUserLevelInfo, UserDecorationInfo, CursorInfo ...). Every non-null property of a model is
 * written, since the app's Kotlin-aware mapper refuses a missing one.
 */
public final class Views {
    private Views() {}

    /** SimpleUserLevelInfo: the level and its tier. */
    public static ObjectNode userLevel(State.User u) {
        String[] names = {"Bronze", "Silver", "Gold", "Platinum", "Diamond"};
        String[] colors = {"#A0522D", "#9E9E9E", "#D4AF37", "#4FC3F7", "#7E57C2"};
        int order = Math.min(names.length - 1, Math.max(0, (u.level - 1) / 10));
        ObjectNode tier = Json.obj()
                .put("type", names[order].toUpperCase())
                .put("name", names[order])
                .put("primaryColor", colors[order])
                .put("order", order);
        ObjectNode level = Json.obj().put("level", u.level);
        level.set("tier", tier);
        return level;
    }

    /** UserDecorationInfo: no badges or decorations. */
    public static ObjectNode decoration(State.User u) {
        ObjectNode d = Json.obj();
        d.set("chatBadgeUrls", Json.arr());
        return d;
    }

    /** SimpleUserInfo of a user. */
    public static ObjectNode simpleUser(State state, State.User u) {
        ObjectNode o = Json.obj()
                .put("hakunaId", u.hakunaId)
                .put("displayName", u.displayName)
                .put("profileImageUrl", state.profileImageUrl(u))
                .put("profileThumbnailUrl", state.profileImageUrl(u))
                .put("deleted", false)
                .put("receivedStars", u.receivedStars)
                .put("consumedDiamonds", u.consumedDiamonds)
                .put("userId", u.userId);
        o.set("userLevel", userLevel(u));
        o.set("decoration", decoration(u));
        return o;
    }

    /** UserInfo of a user as the viewer (may be null) sees it. */
    public static ObjectNode userInfo(State state, State.User u, State.User viewer) {
        ObjectNode o = Json.obj()
                .put("displayName", u.displayName)
                .put("join", u.join)
                .put("birthYear", u.birthYear)
                .put("gender", u.gender)
                .put("profileImageUrl", state.profileImageUrl(u))
                .put("profileThumbnailUrl", state.profileImageUrl(u))
                .put("status", u.status)
                .put("following", viewer != null && state.follows(viewer.userId, u.userId))
                .put("followedBy", viewer != null && state.follows(u.userId, viewer.userId))
                .put("followingCount", state.followingCount(u.userId))
                .put("followersCount", state.followersCount(u.userId))
                .put("country", u.country)
                .put("receivedStars", u.receivedStars)
                .put("consumedDiamonds", u.consumedDiamonds)
                .put("hakunaId", u.hakunaId)
                .put("age", ageOf(u))
                .put("userId", u.userId)
                .put("agent", u.agent);
        o.set("topFanInfos", Json.arr());
        o.set("userLevel", userLevel(u));
        o.set("decoration", decoration(u));
        TeamApiRoutes.Team team = TeamApiRoutes.teamOf(state, u.userId);
        if (team != null) o.set("team", TeamApiRoutes.simpleTeam(state, team));
        return o;
    }

    /** ProfileResponse: the caller's own profile, wallet included. */
    public static ObjectNode profile(State state, State.User u) {
        ObjectNode o = Json.obj()
                .put("displayName", u.displayName)
                .put("join", u.join)
                .put("birthYear", u.birthYear)
                .put("gender", u.gender)
                .put("profileImageUrl", state.profileImageUrl(u))
                .put("profileThumbnailUrl", state.profileImageUrl(u))
                .put("status", u.status)
                .put("followingCount", state.followingCount(u.userId))
                .put("followersCount", state.followersCount(u.userId))
                .put("country", u.country)
                .put("hakunaId", u.hakunaId)
                .put("stars", u.stars)
                .put("receivedStars", u.receivedStars)
                .put("diamonds", u.diamonds)
                .put("consumedDiamonds", u.consumedDiamonds)
                .put("newTeamNoti", false)
                .put("age", ageOf(u))
                .put("newNotification", false)
                .put("newStoreItemGift", false)
                .put("userId", u.userId)
                .put("region", u.region)
                .put("agent", u.agent);
        o.set("topFanInfos", Json.arr());
        boolean premium = state.inbox.premium.contains(u.userId);
        o.set("premium", Json.obj().put("activation", premium)
                .put("status", premium ? "PREMIUM_STATUS_ACTIVE" : "PREMIUM_STATUS_CONFIRMED_INACTIVE"));
        // Places in the all-time star (received) and diamond (spent) rankings, for a user with any.
        if (u.receivedStars > 0) o.put("starRanking", 1 + state.users().stream().filter(v -> v.receivedStars > u.receivedStars).count());
        if (u.consumedDiamonds > 0) o.put("diamondRanking", 1 + state.users().stream().filter(v -> v.consumedDiamonds > u.consumedDiamonds).count());
        o.set("userLevel", userLevel(u));
        o.set("decoration", decoration(u));
        o.set("authorization", Json.obj().set("restrictedActions", Json.arr()));
        o.set("userReferralCode", UserApiRoutes.referralInfo(u));
        TeamApiRoutes.Team team = TeamApiRoutes.teamOf(state, u.userId);
        if (team != null) o.set("team", TeamApiRoutes.teamInfo(state, team));
        return o;
    }

    public static int ageOf(State.User u) {
        return java.time.Year.now().getValue() - u.birthYear;
    }

    /** LiveRoomParticipantInfo of a user in a room. */
    public static ObjectNode participant(State state, State.Room room, State.User u) {
        ObjectNode o = Json.obj()
                .put("participantId", String.valueOf(u.userId))
                .put("displayName", u.displayName)
                .put("type", u.userId == room.hostId ? 1 : room.guests.containsValue(u.userId) ? 2 : 3) // host, guest, listener
                .put("profileImageUrl", state.profileImageUrl(u))
                .put("profileThumbnailUrl", state.profileImageUrl(u))
                .put("countryCode", u.country)
                .put("hakunaId", u.hakunaId)
                .put("gender", u.gender)
                .put("stars", u.receivedStars)
                .put("invited", room.invited.contains(u.userId))
                .put("manager", room.managers.contains(u.userId))
                .put("userId", u.userId);
        o.set("userLevel", userLevel(u));
        o.set("decoration", decoration(u));
        return o;
    }

    /** LiveRoomInfo of an open room. */
    public static ObjectNode liveRoomInfo(State state, State.Room room) {
        synchronized (state) {
            return liveRoomInfoLocked(state, room);
        }
    }

    /** Who watches a room: its participants less the host. */
    static int watching(State.Room room) {
        return Math.max(0, room.participants.size() - 1);
    }

    private static ObjectNode liveRoomInfoLocked(State state, State.Room room) {
        State.User host = state.user(room.hostId);
        List<State.Room> all = state.rooms();
        all.sort((a, b) -> Integer.compare(b.participants.size(), a.participants.size()));
        ObjectNode o = Json.obj()
                .put("roomId", room.roomId)
                .put("hostDisplayName", host.displayName)
                .put("name", room.name)
                .put("liveRoomChannelName", room.channelName)
                .put("watching", watching(room))
                .put("privateRoom", room.privateRoom);
        if (room.desc != null) o.put("roomDesc", room.desc);
        if (room.welcomeMessage != null) o.put("welcomeMessage", room.welcomeMessage);

        o.set("publisherSlotStatus", slotStatus(state, room));

        o.set("hostTopFanHakunaIds", Json.arr());
        o.set("liveRoomRanking", Json.obj()
                .put("totalRoomCount", all.size())
                .put("roomRanking", all.indexOf(room) + 1)
                .put("createdAt", room.startedOn));
        // the room's boost and the boost on sale, as the live-boost calls serve them
        ObjectNode boost = LiveRoomGuestApiRoutes.boostInfo(state, room, state.user(room.hostId));
        o.set("liveBoostStatus", boost.get("liveBoostStatus"));
        o.set("liveBoostProduct", boost.get("liveBoostProduct"));
        ArrayNode managers = Json.arr();
        for (Long m : room.managers) managers.add(String.valueOf(m));
        o.set("managerParticipantIds", managers);

        o.set("liveRoomSpecific", liveRoomSpecific(room));
        return o;
    }

    /** LiveRoomPublisherSlotStatusInfo: the host's slot, then the guests' in slot order. */
    public static ObjectNode slotStatus(State state, State.Room room) {
        State.User host = state.user(room.hostId);
        ObjectNode slots = Json.obj()
                .put("guestSlotOpen", room.guestSlotOpen)
                .put("slotLayout", room.slotLayout)
                .put("version", room.version);
        ArrayNode publisherSlots = Json.arr();
        ObjectNode hostSlot = Json.obj().put("slot", 1).put("afk", room.afk.contains(room.hostId)).put("cameraOn", room.cameraOn)
                .put("streamId", room.streams.get(room.hostId));
        hostSlot.set("participant", participant(state, room, host));
        publisherSlots.add(hostSlot);
        for (java.util.Map.Entry<Integer, Long> guest : room.guests.entrySet()) {
            ObjectNode guestSlot = Json.obj().put("slot", guest.getKey()).put("afk", room.afk.contains(guest.getValue())).put("cameraOn", true)
                    .put("streamId", room.streams.get(guest.getValue()));
            guestSlot.set("participant", participant(state, room, state.user(guest.getValue())));
            publisherSlots.add(guestSlot);
        }
        slots.set("publisherSlots", publisherSlots);
        return slots;
    }

    /** LiveRoomSpecific: the room's settings. */
    public static ObjectNode liveRoomSpecific(State.Room room) {
        ObjectNode specific = Json.obj()
                .put("liveRoomId", room.roomId)
                .put("startedOn", room.startedOn)
                .put("channelName", room.channelName)
                .put("name", room.name)
                .put("privateRoom", room.privateRoom)
                .put("region", room.region)
                .put("country", room.country)
                .put("allowVisitor", room.allowVisitor)
                .put("version", room.version);
        if (room.desc != null) specific.put("desc", room.desc);
        if (room.keywordId != null) specific.put("keywordId", room.keywordId);
        if (room.welcomeMessage != null) specific.put("welcomeMessage", room.welcomeMessage);
        if (room.notice != null) specific.put("notice", room.notice);
        return specific;
    }

    /**
     * LiveRoomInfoListResponse: one page of rooms. The cursor is the offset of the page's first
     * room; {@code next} is absent on the last page.
     */
    public static ObjectNode roomPage(State state, List<State.Room> rooms, String cursor, Integer size) {
        int from = 0;
        if (cursor != null && !cursor.isEmpty()) {
            try {
                from = Math.max(0, Integer.parseInt(cursor));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("bad cursor");
            }
        }
        int n = size == null || size <= 0 ? 20 : size;
        int to = Math.min(rooms.size(), from + n);
        ArrayNode list = Json.arr();
        for (State.Room r : new ArrayList<>(rooms.subList(Math.min(from, rooms.size()), to))) {
            list.add(liveRoomInfo(state, r));
        }
        ObjectNode cursorInfo = Json.obj()
                .put("count", list.size())
                .put("total", rooms.size())
                .put("current", String.valueOf(from));
        if (from > 0) cursorInfo.put("prev", String.valueOf(Math.max(0, from - n)));
        if (to < rooms.size()) cursorInfo.put("next", String.valueOf(to));
        ObjectNode page = Json.obj();
        page.set("rooms", list);
        page.set("cursor", cursorInfo);
        return page;
    }
}
