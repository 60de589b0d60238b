package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the app's own server: RouletteApi. The host sets a room's roulette (its options,
 * the fee); a spin is drawn here (each option alike) and goes out as LiveRoomRoulettePlayed, with
 * the wheel's stop angle that brings the winning slice under the pointer; a change goes out as
 * LiveRoomRouletteChanged (CREATED, UPDATED, DELETED). While a spin plays: 180002.
 */
public final class RouletteApiRoutes {
    private RouletteApiRoutes() {}

    static final int NO_ROULETTE = 180_001;
    static final int ROULETTE_IN_PLAY = 180_002;
    static final int MIN_OPTIONS = 2, MAX_OPTIONS = 8, MAX_NAME = 10;
    static final long MIN_FEE = 1, MAX_FEE = 1000;
    static final long PLAY_MILLIS = 5000;
    static final String[] COLORS = {"#FF5A5F", "#FFB400", "#00A699", "#007A87", "#8CE071", "#7B0051", "#3F51B5", "#FF8A65"};

    /** A room's roulette; options in order. */
    public static final class Roulette {
        public final List<String> options = new ArrayList<>();
        /** The option the last spin stopped on. */
        public String lastWinner;
        Long playFee;
        long updatedAt;
        long playEndAt;
    }

    static void register(Router router) {
        router.get("v1/live-room/{roomId}/roulette/constraints", req -> {
            req.requireCaller();
            return Json.obj().put("maxOptionCount", MAX_OPTIONS).put("maxOptionNameLength", MAX_NAME)
                    .put("minPlayFee", MIN_FEE).put("maxPlayFee", MAX_FEE);
        });
        // RouletteUpdateRequest {rouletteOptions [{name, order}], playFee?} -> RouletteInfo
        router.post("v1/live-room/{roomId}/roulette", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            JsonNode body = req.json();
            List<JsonNode> given = new ArrayList<>();
            JsonNode list = body.get("rouletteOptions");
            if (list != null) list.forEach(given::add);
            given.sort(Comparator.comparingInt(n -> n.path("order").asInt()));
            if (given.size() < MIN_OPTIONS || given.size() > MAX_OPTIONS) throw ApiError.badRequest("option count");
            List<String> names = new ArrayList<>();
            for (JsonNode n : given) {
                String name = Json.text(n, "name");
                if (name == null || name.isBlank() || name.length() > MAX_NAME) throw ApiError.badRequest("empty or long option");
                names.add(name);
            }
            Long fee = PlayCenterApiRoutes.fee(body, MIN_FEE, MAX_FEE);
            ObjectNode event;
            synchronized (req.state()) {
                Roulette roulette = room.roulette;
                String status = roulette == null ? "CREATED" : "UPDATED";
                if (roulette == null) roulette = new Roulette();
                else if (roulette.playEndAt > System.currentTimeMillis()) throw new ApiError(400, ROULETTE_IN_PLAY, "roulette in play");
                roulette.options.clear();
                roulette.options.addAll(names);
                roulette.playFee = fee;
                roulette.updatedAt = PollApiRoutes.touch(roulette.updatedAt);
                room.roulette = roulette;
                event = changed(room, status);
            }
            req.server.broker().publish(room.channelName, event);
            return event.get("roulette");
        });
        router.get("v1/live-room/{roomId}/roulette", req -> {
            State.User user = req.requireCaller();
            State.Room room = PlayCenterApiRoutes.joinedRoom(req, user);
            synchronized (req.state()) {
                return view(roulette(room));
            }
        });
        router.delete("v1/live-room/{roomId}/roulette", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            ObjectNode event;
            synchronized (req.state()) {
                Roulette roulette = roulette(room);
                if (roulette.playEndAt > System.currentTimeMillis()) throw new ApiError(400, ROULETTE_IN_PLAY, "roulette in play");
                room.roulette = null;
                event = changed(room, "DELETED");
            }
            req.server.broker().publish(room.channelName, event);
            return null;
        });
        // RoulettePlayRequest {playFee?} -> LiveRoomRoulettePlayed; the fee must be the room's.
        router.post("v1/live-room/{roomId}/roulette/play", req -> {
            State.User player = req.requireMember();
            State.Room room = PlayCenterApiRoutes.joinedRoom(req, player);
            JsonNode body = req.json();
            State s = req.state();
            ObjectNode event;
            synchronized (s) {
                Roulette roulette = roulette(room);
                long now = System.currentTimeMillis();
                if (roulette.playEndAt > now) throw new ApiError(400, ROULETTE_IN_PLAY, "roulette in play");
                Long fee = body.hasNonNull("playFee") ? body.get("playFee").asLong() : null;
                if (!java.util.Objects.equals(fee, roulette.playFee)) throw ApiError.badRequest("the roulette changed");
                PlayCenterApiRoutes.payFee(s, room, player, roulette.playFee);
                int n = roulette.options.size();
                int winner = ThreadLocalRandom.current().nextInt(n);
                roulette.lastWinner = roulette.options.get(winner);
                roulette.playEndAt = now + PLAY_MILLIS;
                event = PlayCenterApiRoutes.event(s, room, "LiveRoomRoulettePlayed", "ROULETTE");
                event.set("roulette", view(roulette));
                event.put("degree", stopDegree(winner, n)).put("winningOptionOrder", winner);
                event.set("player", Views.simpleUser(s, player));
                event.put("sentAt", now).put("playEndAt", roulette.playEndAt)
                        .put("participantId", String.valueOf(player.userId));
            }
            req.server.broker().publish(room.channelName, event);
            return event;
        });
    }

    /**
     * The wheel draws option k centred at k slices clockwise from the top, so turning it back by
     * k slices brings that option under the pointer at the top.
     */
    static int stopDegree(int winner, int count) {
        return (360 - winner * 360 / count) % 360;
    }

    static Roulette roulette(State.Room room) {
        if (room.roulette == null) throw new ApiError(404, NO_ROULETTE, "no roulette");
        return room.roulette;
    }

    static ObjectNode changed(State.Room room, String status) {
        ObjectNode o = Json.obj().put("type", "LiveRoomRouletteChanged").put("playItemId", "ROULETTE").put("status", status);
        if (room.roulette != null) o.set("roulette", view(room.roulette));
        return o;
    }

    /** RouletteInfo. */
    static ObjectNode view(Roulette roulette) {
        ArrayNode options = Json.arr();
        for (int i = 0; i < roulette.options.size(); i++) {
            options.add(Json.obj().put("name", roulette.options.get(i)).put("order", i).put("backgroundColor", COLORS[i % COLORS.length]));
        }
        ObjectNode o = Json.obj().put("updatedAt", roulette.updatedAt);
        o.set("rouletteOptions", options);
        if (roulette.playFee != null) o.put("playFee", roulette.playFee);
        return o;
    }
}
