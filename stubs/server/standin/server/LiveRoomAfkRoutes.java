package standin.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the app's own server: LiveRoomApi's away state (PUT v1/live-room/{roomId}/afk
 * {afk}). The host or a guest marks its slot away (the app away or in a phone call) or back; the
 * room's channel gets the new slot status, which the call also answers.
 */
public final class LiveRoomAfkRoutes {
    private LiveRoomAfkRoutes() {}

    static void register(Router router) {
        router.put("v1/live-room/{roomId}/afk", req -> {
            State.User me = req.requireCaller();
            State.Room room = LiveRoomApiRoutes.openRoom(req);
            boolean afk = req.json().path("afk").asBoolean();
            ObjectNode event = Json.obj().put("type", "LiveRoomPublisherSlotStatusChangedBrokerEvent");
            synchronized (req.state()) {
                if (room.hostId != me.userId && !room.guests.containsValue(me.userId)) {
                    throw new ApiError(400, ApiError.ILLEGAL_STATE, "not on a slot");
                }
                if (afk) room.afk.add(me.userId); else room.afk.remove(me.userId);
                room.version++;
                event.set("publisherSlotStatus", Views.slotStatus(req.state(), room));
            }
            req.server.broker().publish(room.channelName, event);
            return event.get("publisherSlotStatus");
        });
    }
}
