package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the app's own server: DiceApi. The host sets a room's dice (how many, the fee);
 * a roll is drawn here, one score 1-6 per die, and goes out as LiveRoomDicePlayed; a change as
 * LiveRoomDiceChanged (CREATED, UPDATED, DELETED). While a roll plays, the dice can neither be
 * rolled again nor changed (190002).
 */
public final class DiceApiRoutes {
    private DiceApiRoutes() {}

    static final int NO_DICE = 190_001;
    static final int DICE_IN_PLAY = 190_002;
    static final int MIN_DICE = 1, MAX_DICE = 3;
    static final long MIN_FEE = 1, MAX_FEE = 1000;
    /** How long a roll plays in the room. */
    static final long PLAY_MILLIS = 3000;

    /** A room's dice. */
    public static final class Dice {
        public int quantity;
        Long playFee;
        long updatedAt;
        long playEndAt;
        /** The scores of the last roll, one a die. */
        public final java.util.List<Integer> lastScores = new java.util.ArrayList<>();
    }

    static void register(Router router) {
        router.get("v1/live-room/{roomId}/dice/constraints", req -> {
            req.requireCaller();
            return Json.obj().put("minDiceQuantity", MIN_DICE).put("maxDiceQuantity", MAX_DICE)
                    .put("minPlayFee", MIN_FEE).put("maxPlayFee", MAX_FEE);
        });
        // DiceUpdateRequest {quantity, playFee?} -> DiceInfo; creates or changes the dice.
        router.post("v1/live-room/{roomId}/dice", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            JsonNode body = req.json();
            int quantity = body.path("quantity").asInt();
            if (quantity < MIN_DICE || quantity > MAX_DICE) throw ApiError.badRequest("quantity");
            Long fee = PlayCenterApiRoutes.fee(body, MIN_FEE, MAX_FEE);
            State s = req.state();
            ObjectNode event;
            synchronized (s) {
                Dice dice = room.dice;
                String status = dice == null ? "CREATED" : "UPDATED";
                if (dice == null) dice = new Dice();
                else if (dice.playEndAt > System.currentTimeMillis()) throw new ApiError(400, DICE_IN_PLAY, "dice in play");
                dice.quantity = quantity;
                dice.playFee = fee;
                dice.updatedAt = PollApiRoutes.touch(dice.updatedAt);
                room.dice = dice;
                event = changed(room, status);
            }
            req.server.broker().publish(room.channelName, event);
            return event.get("dice");
        });
        router.get("v1/live-room/{roomId}/dice", req -> {
            State.User user = req.requireCaller();
            State.Room room = PlayCenterApiRoutes.joinedRoom(req, user);
            synchronized (req.state()) {
                return view(dice(room));
            }
        });
        router.delete("v1/live-room/{roomId}/dice", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            ObjectNode event;
            synchronized (req.state()) {
                Dice dice = dice(room);
                if (dice.playEndAt > System.currentTimeMillis()) throw new ApiError(400, DICE_IN_PLAY, "dice in play");
                room.dice = null;
                event = changed(room, "DELETED");
            }
            req.server.broker().publish(room.channelName, event);
            return null;
        });
        // DicePlayRequest {quantity, playFee?} -> LiveRoomDicePlayed; the request must match the
        // dice as the room has it now (else 10001), so a player never pays a fee they did not see.
        router.post("v1/live-room/{roomId}/dice/play", req -> {
            State.User player = req.requireMember();
            State.Room room = PlayCenterApiRoutes.joinedRoom(req, player);
            JsonNode body = req.json();
            State s = req.state();
            ObjectNode event;
            synchronized (s) {
                Dice dice = dice(room);
                long now = System.currentTimeMillis();
                if (dice.playEndAt > now) throw new ApiError(400, DICE_IN_PLAY, "dice in play");
                Long fee = body.hasNonNull("playFee") ? body.get("playFee").asLong() : null;
                if (body.path("quantity").asInt() != dice.quantity || !java.util.Objects.equals(fee, dice.playFee)) {
                    throw ApiError.badRequest("the dice changed");
                }
                PlayCenterApiRoutes.payFee(s, room, player, dice.playFee);
                ArrayNode scores = Json.arr();
                dice.lastScores.clear();
                for (int i = 0; i < dice.quantity; i++) dice.lastScores.add(ThreadLocalRandom.current().nextInt(1, 7));
                dice.lastScores.forEach(scores::add);
                dice.playEndAt = now + PLAY_MILLIS;
                event = PlayCenterApiRoutes.event(s, room, "LiveRoomDicePlayed", "DICE");
                event.set("dice", view(dice));
                event.set("scoreList", scores);
                event.put("participantId", String.valueOf(player.userId));
                event.set("player", Views.simpleUser(s, player));
                event.put("sentAt", now).put("playEndAt", dice.playEndAt);
            }
            req.server.broker().publish(room.channelName, event);
            return event;
        });
    }

    static Dice dice(State.Room room) {
        if (room.dice == null) throw new ApiError(404, NO_DICE, "no dice");
        return room.dice;
    }

    static ObjectNode changed(State.Room room, String status) {
        ObjectNode o = Json.obj().put("type", "LiveRoomDiceChanged").put("playItemId", "DICE").put("status", status);
        if (room.dice != null) o.set("dice", view(room.dice));
        return o;
    }

    /** DiceInfo. */
    static ObjectNode view(Dice dice) {
        ObjectNode o = Json.obj().put("quantity", dice.quantity).put("updatedAt", dice.updatedAt);
        if (dice.playFee != null) o.put("playFee", dice.playFee);
        return o;
    }
}
