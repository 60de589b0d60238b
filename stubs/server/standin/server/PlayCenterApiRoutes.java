package standin.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the app's own server: PlayCenterApi (the play items a host may run: poll, dice,
 * roulette), and what the poll, dice and roulette routes share: the room check, the host check
 * and the play fee, which leaves the player's wallet and reaches the host as stars.
 */
public final class PlayCenterApiRoutes {
    private PlayCenterApiRoutes() {}

    static final String[][] ITEMS = {{"POLL", "Poll"}, {"DICE", "Dice"}, {"ROULETTE", "Roulette"}};

    static void register(Router router) {
        // PlayCenterInfo {playItems: [PlayItemInfo]}
        router.get("v1/play-center", req -> {
            req.requireCaller();
            ArrayNode items = Json.arr();
            for (String[] item : ITEMS) {
                String icon = item[0].toLowerCase(java.util.Locale.ROOT);
                items.add(Json.obj().put("id", item[0]).put("name", item[1])
                        .put("iconImageUrl", req.state().imageUrl("play-" + icon + ".png"))
                        .put("smallIconImageUrl", req.state().imageUrl("play-" + icon + "-small.png")));
            }
            return Json.obj().set("playItems", items);
        });
    }

    /** The open room the caller is in (else 30006). */
    static State.Room joinedRoom(Request req, State.User user) {
        State.Room room = LiveRoomApiRoutes.openRoom(req);
        synchronized (req.state()) {
            if (!room.participants.contains(user.userId)) {
                throw new ApiError(403, LiveRoomApiRoutes.LIVE_NOT_PARTICIPANT, "not in the room");
            }
        }
        return room;
    }

    /** A play fee must lie within [min, max]; null means free. */
    static Long fee(com.fasterxml.jackson.databind.JsonNode body, long min, long max) {
        com.fasterxml.jackson.databind.JsonNode n = body.get("playFee");
        if (n == null || n.isNull()) return null;
        long fee = n.asLong();
        if (fee < min || fee > max) throw ApiError.badRequest("play fee out of range");
        return fee;
    }

    /**
     * The player pays the fee the host set (a host playing in the own room pays nothing); the
     * host receives it as stars. Call under the state lock. 50002 when the wallet is short.
     */
    static void payFee(State s, State.Room room, State.User player, Long fee) {
        if (fee == null || fee <= 0 || player.userId == room.hostId) return;
        if (player.diamonds < fee) {
            throw new ApiError(400, LiveRoomApiRoutes.WALLET_NOT_ENOUGH_DIAMOND, "not enough diamonds");
        }
        State.User host = s.user(room.hostId);
        player.diamonds -= fee;
        player.consumedDiamonds += fee;
        player.walletVersion++;
        host.stars += fee;
        host.receivedStars += fee;
        State.LedgerEntry entry = new State.LedgerEntry();
        entry.fromUserId = player.userId;
        entry.toUserId = host.userId;
        entry.roomId = room.roomId;
        entry.diamonds = fee;
        entry.stars = fee;
        s.record(entry);
    }

    /** A broker event of the given type for a play item, with the host. */
    static ObjectNode event(State s, State.Room room, String type, String playItemId) {
        ObjectNode o = Json.obj().put("type", type).put("playItemId", playItemId);
        o.set("host", Views.simpleUser(s, s.user(room.hostId)));
        return o;
    }
}
