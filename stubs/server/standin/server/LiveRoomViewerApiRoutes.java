package standin.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the app's own server: the LiveRoomApi calls of a room's viewer list (put a
 * participant out of the room; appoint or remove a manager). Each change goes out on the room's
 * channel as the broker event the room screen reads.
 */
public final class LiveRoomViewerApiRoutes {
    private LiveRoomViewerApiRoutes() {}

    static void register(Router router) {
        // -> LiveRoomParticipantInfo of the one put out; by the host or a manager. The others in the
        // room (the one put out included) get LiveRoomParticipantsChangedBrokerEvent with dismissals.
        router.delete("v1/live-room/{roomId}/participants/{participantId}", req -> {
            State.User caller = req.requireCaller();
            State s = req.state();
            State.Room room = LiveRoomApiRoutes.openRoom(req);
            State.User target;
            ObjectNode dismissed;
            synchronized (s) {
                boolean host = room.hostId == caller.userId;
                if (!host && !room.managers.contains(caller.userId)) {
                    throw new ApiError(403, LiveRoomApiRoutes.LIVE_NOT_HOST, "not the host or a manager");
                }
                target = s.user(req.pathLong("participantId"));
                if (target == null || !room.participants.contains(target.userId)) {
                    throw new ApiError(400, LiveRoomApiRoutes.LIVE_NOT_PARTICIPANT, "not in the room");
                }
                if (target.userId == room.hostId || (!host && room.managers.contains(target.userId))) {
                    throw ApiError.badRequest("cannot put this participant out");
                }
                dismissed = Views.participant(s, room, target);
                room.participants.remove(target.userId);
                room.managers.remove(target.userId);
                room.dismissed.add(target.userId);
                room.version++;
            }
            ObjectNode event = Json.obj()
                    .put("type", "LiveRoomParticipantsChangedBrokerEvent")
                    .put("total", room.participants.size())
                    .put("showEntranceMessage", false)
                    .put("dismissedBy", room.hostId == caller.userId ? "HOST" : "MANAGER");
            event.set("dismissals", Json.arr().add(dismissed));
            event.set("dismissalIssuer", Views.participant(s, room, caller));
            req.server.broker().publish(room.channelName, event);
            return dismissed;
        });
        // -> LiveRoomInfo of the open room this user hosts (the joinuser link); none: 30005.
        router.get("v1/live-room/hosts/{hakunaId}", req -> {
            State s = req.state();
            State.User host = s.userByHakunaId(req.path("hakunaId"));
            if (host == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
            for (State.Room room : s.rooms()) {
                if (room.hostId == host.userId) return Views.liveRoomInfo(s, room);
            }
            throw new ApiError(404, ApiError.LIVE_NOT_FOUND_ROOM, "not live");
        });
        // The host makes a participant a manager.
        router.post("v1/live-room/{roomId}/participants/{participantId}/manager", req -> managers(req, true));
        // The host takes a manager's role away.
        router.delete("v1/live-room/{roomId}/participants/{participantId}/manager", req -> managers(req, false));
    }

    /** Appoints or removes a manager; LiveRoomManagerChangedBrokerEvent goes out on the room's channel. */
    static Object managers(Request req, boolean appoint) {
        State s = req.state();
        State.Room room = LiveRoomApiRoutes.hostedRoom(req);
        ObjectNode event = Json.obj().put("type", "LiveRoomManagerChangedBrokerEvent");
        synchronized (s) {
            State.User target = s.user(req.pathLong("participantId"));
            if (target == null || !room.participants.contains(target.userId) || target.userId == room.hostId) {
                throw new ApiError(400, LiveRoomApiRoutes.LIVE_NOT_PARTICIPANT, "not a participant");
            }
            boolean changed = appoint ? room.managers.add(target.userId) : room.managers.remove(target.userId);
            if (!changed) return null;
            room.version++;
            ArrayNode ids = Json.arr();
            for (Long m : room.managers) ids.add(String.valueOf(m));
            event.set("appointedParticipants", appoint ? Json.arr().add(Views.participant(s, room, target)) : Json.arr());
            event.set("dismissedParticipants", appoint ? Json.arr() : Json.arr().add(Views.participant(s, room, target)));
            event.set("managerParticipantIds", ids);
        }
        req.server.broker().publish(room.channelName, event);
        return null;
    }
}
