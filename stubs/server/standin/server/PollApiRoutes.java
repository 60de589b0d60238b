package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server: PollApi. The host opens one poll per room, viewers vote once
 * each (each option's count is the votes it got), the host closes or deletes it; every change goes
 * out on the room's channel (LiveRoomPoll{Created,Participated,Closed,Deleted}).
 */
public final class PollApiRoutes {
    private PollApiRoutes() {}

    static final int NO_POLL = 210_001;
    static final int POLL_IN_PLAY = 210_002;
    static final int ALREADY_VOTED = 210_003;
    static final int POLL_CLOSED = 210_006;

    static final int MAX_QUESTION = 50, MAX_OPTION = 20, MIN_OPTIONS = 2, MAX_OPTIONS = 5;
    static final long MIN_FEE = 1, MAX_FEE = 1000;

    /** A room's poll. */
    public static final class Poll {
        long pollId;
        public String question;
        public boolean closed;
        public final List<String> options = new ArrayList<>();
        public final List<Integer> counts = new ArrayList<>();
        /** Voter's user id -> option id. */
        final Map<Long, Integer> votes = new HashMap<>();
        long updatedAt;
        Long playFee;
    }

    static void register(Router router) {
        router.get("v1/live-room/{roomId}/poll/constraints", req -> {
            req.requireCaller();
            return Json.obj().put("maxQuestionTextLength", MAX_QUESTION).put("maxOptionTextLength", MAX_OPTION)
                    .put("minOptionCount", MIN_OPTIONS).put("maxOptionCount", MAX_OPTIONS)
                    .put("minPlayFee", MIN_FEE).put("maxPlayFee", MAX_FEE);
        });
        // PollCreateRequest {question, pollOptionModels [{option}], playFee?} -> PollInfo
        router.post("v1/live-room/{roomId}/poll", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            JsonNode body = req.json();
            String question = Json.text(body, "question");
            if (question == null || question.isBlank() || question.length() > MAX_QUESTION) {
                throw ApiError.badRequest("question");
            }
            List<String> options = new ArrayList<>();
            JsonNode models = body.get("pollOptionModels");
            if (models != null) for (JsonNode m : models) options.add(Json.text(m, "option"));
            if (options.size() < MIN_OPTIONS || options.size() > MAX_OPTIONS) throw ApiError.badRequest("option count");
            for (String o : options) {
                if (o == null || o.isBlank() || o.length() > MAX_OPTION) throw ApiError.badRequest("empty or long option");
            }
            Long fee = PlayCenterApiRoutes.fee(body, MIN_FEE, MAX_FEE);
            State s = req.state();
            ObjectNode event;
            synchronized (s) {
                if (room.poll != null && !room.poll.closed) throw new ApiError(400, POLL_IN_PLAY, "a poll is open");
                Poll poll = new Poll();
                poll.pollId = s.nextId();
                poll.question = question;
                poll.options.addAll(options);
                for (int i = 0; i < options.size(); i++) poll.counts.add(0);
                poll.playFee = fee;
                poll.updatedAt = System.currentTimeMillis();
                room.poll = poll;
                event = PlayCenterApiRoutes.event(s, room, "LiveRoomPollCreated", "POLL");
                event.set("poll", view(poll));
            }
            req.server.broker().publish(room.channelName, event);
            return event.get("poll");
        });
        // PollParticipantInfo {poll, participatedOptionId?}
        router.get("v1/live-room/{roomId}/poll", req -> {
            State.User user = req.requireCaller();
            State.Room room = PlayCenterApiRoutes.joinedRoom(req, user);
            synchronized (req.state()) {
                Poll poll = poll(room);
                ObjectNode o = Json.obj();
                o.set("poll", view(poll));
                Integer voted = poll.votes.get(user.userId);
                if (voted != null) o.put("participatedOptionId", voted);
                return o;
            }
        });
        // PollParticipateRequest {pollId, optionId}: one vote per user, the fee paid to the host.
        router.post("v1/live-room/{roomId}/poll/participation", req -> {
            State.User user = req.requireMember();
            State.Room room = PlayCenterApiRoutes.joinedRoom(req, user);
            JsonNode body = req.json();
            long pollId = body.path("pollId").asLong();
            int optionId = body.path("optionId").asInt();
            State s = req.state();
            ObjectNode event;
            synchronized (s) {
                Poll poll = poll(room);
                if (poll.pollId != pollId) throw new ApiError(404, NO_POLL, "no such poll");
                if (poll.closed) throw new ApiError(400, POLL_CLOSED, "poll closed");
                if (poll.votes.containsKey(user.userId)) throw new ApiError(400, ALREADY_VOTED, "already voted");
                if (optionId < 1 || optionId > poll.options.size()) throw ApiError.badRequest("no such option");
                PlayCenterApiRoutes.payFee(s, room, user, poll.playFee);
                poll.votes.put(user.userId, optionId);
                int count = poll.counts.get(optionId - 1) + 1;
                poll.counts.set(optionId - 1, count);
                poll.updatedAt = touch(poll.updatedAt);
                event = PlayCenterApiRoutes.event(s, room, "LiveRoomPollParticipated", "POLL")
                        .put("pollId", pollId).put("optionId", optionId).put("optionParticipatedCount", count)
                        .put("sentAt", poll.updatedAt);
            }
            req.server.broker().publish(room.channelName, event);
            return null;
        });
        router.post("v1/live-room/{roomId}/poll/close", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            State s = req.state();
            ObjectNode event;
            synchronized (s) {
                Poll poll = poll(room);
                if (poll.closed) throw new ApiError(400, POLL_CLOSED, "poll closed");
                poll.closed = true;
                poll.updatedAt = touch(poll.updatedAt);
                event = PlayCenterApiRoutes.event(s, room, "LiveRoomPollClosed", "POLL");
                event.set("poll", view(poll));
            }
            req.server.broker().publish(room.channelName, event);
            return event.get("poll");
        });
        router.delete("v1/live-room/{roomId}/poll", req -> {
            State.Room room = LiveRoomApiRoutes.hostedRoom(req);
            State s = req.state();
            ObjectNode event;
            synchronized (s) {
                Poll poll = poll(room);
                room.poll = null;
                event = PlayCenterApiRoutes.event(s, room, "LiveRoomPollDeleted", "POLL")
                        .put("sentAt", touch(poll.updatedAt));
                event.remove("host");
            }
            req.server.broker().publish(room.channelName, event);
            return null;
        });
    }

    static Poll poll(State.Room room) {
        if (room.poll == null) throw new ApiError(404, NO_POLL, "no poll");
        return room.poll;
    }

    /** A time after the previous one, so the app's newer-than checks order the events. */
    static long touch(long previous) {
        return Math.max(System.currentTimeMillis(), previous + 1);
    }

    /** PollInfo. */
    static ObjectNode view(Poll poll) {
        ArrayNode options = Json.arr();
        int total = 0;
        for (int i = 0; i < poll.options.size(); i++) {
            options.add(Json.obj().put("optionId", i + 1).put("option", poll.options.get(i))
                    .put("participatedCount", poll.counts.get(i)));
            total += poll.counts.get(i);
        }
        ObjectNode o = Json.obj().put("pollId", poll.pollId).put("state", poll.closed ? "CLOSED" : "OPENED")
                .put("question", poll.question).put("totalParticipantCount", total).put("updatedAt", poll.updatedAt);
        o.set("optionList", options);
        if (poll.playFee != null) o.put("playFee", poll.playFee);
        return o;
    }
}
