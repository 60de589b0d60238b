package standin.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * LiveRoomApi's stream report: a host or guest on a slot reports the stream it published on the
 * media broker (viewers then open views on it). It answers the room's
 * LiveRoomPublisherSlotStatusInfo and sends LiveRoomPublisherSlotStatusChangedBrokerEvent.
 */
final class LiveRoomMediaApiRoutes {
    private LiveRoomMediaApiRoutes() {}

    static void register(Router router) {
        // LiveRoomPublisherStreamReportRequest {streamId}: a stream the caller publishes on the media broker.
        router.post("v1/live-room/{roomId}/stream", req -> {
            State.User user = req.requireCaller();
            State.Room room = publishersRoom(req, user);
            String streamId = Json.text(req.json(), "streamId");
            MediaBroker.Stream stream = streamId == null ? null : req.server.mediaBroker().streams().get(streamId);
            if (stream == null || !user.hakunaId.equals(stream.publisher)) throw ApiError.badRequest("no such stream of the caller");
            synchronized (req.state()) {
                room.streams.put(user.userId, streamId);
            }
            return slotStatusChanged(req, room);
        });
    }

    /** The open room, in which the caller holds a slot (the host's or a guest's). */
    static State.Room publishersRoom(Request req, State.User user) {
        State.Room room = LiveRoomApiRoutes.openRoom(req);
        if (room.hostId != user.userId && !room.guests.containsValue(user.userId)) {
            throw new ApiError(403, ApiError.PERMISSION_DENIED, "not on a slot");
        }
        return room;
    }

    static ObjectNode slotStatusChanged(Request req, State.Room room) {
        ObjectNode event = Json.obj().put("type", "LiveRoomPublisherSlotStatusChangedBrokerEvent");
        synchronized (req.state()) {
            room.version++;
            event.set("publisherSlotStatus", Views.slotStatus(req.state(), room));
        }
        req.server.broker().publish(room.channelName, event);
        return (ObjectNode) event.get("publisherSlotStatus");
    }
}
