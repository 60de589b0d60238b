package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app's own server: NotificationApi (the notification center and its read marks,
 * the unread badges, the notification settings and their toggles).
 */
public final class NotificationApiRoutes {
    private NotificationApiRoutes() {}

    static void register(Router router) {
        // NotificationInfoListResponse, newest first; offset is the cursor of the previous page.
        router.get("notifications", req -> {
            State.User me = req.requireCaller();
            State s = req.state();
            synchronized (s) {
                List<InboxAndStoreState.Notice> all = s.inbox.notices.getOrDefault(me.userId, List.of());
                int from = req.query("offset") == null ? 0 : Integer.parseInt(req.query("offset"));
                Integer size = req.queryInt("size");
                int to = Math.min(all.size(), from + (size == null ? 20 : size));
                ArrayNode list = Json.arr();
                for (InboxAndStoreState.Notice n : all.subList(Math.min(from, to), to)) {
                    list.add(Json.obj().put("notificationId", n.id).put("title", n.title).put("body", n.body)
                            .put("new", n.unread).put("createdAt", n.at).put("type", n.type).put("deepLink", n.deepLink));
                }
                ObjectNode o = Json.obj();
                o.set("notifications", list);
                o.put("last", to >= all.size());
                if (to < all.size()) o.put("cursor", String.valueOf(to));
                return o;
            }
        });
        // A bare boolean: whether any notice is unread.
        router.get("notifications/new-notification", req -> {
            State.User me = req.requireCaller();
            synchronized (req.state()) {
                for (InboxAndStoreState.Notice n : req.state().inbox.notices.getOrDefault(me.userId, List.of())) {
                    if (n.unread) return true;
                }
                return false;
            }
        });
        router.get("notifications/new-chat-message", req -> {
            State.User me = req.requireCaller();
            synchronized (req.state()) {
                return req.state().inbox.newChatMessage.contains(me.userId);
            }
        });
        // The chat badge is checked.
        router.put("notifications/new-chat-message", req -> {
            State.User me = req.requireCaller();
            synchronized (req.state()) {
                req.state().inbox.newChatMessage.remove(me.userId);
            }
            return null;
        });
        router.get("notifications/settings", req -> {
            State.User me = req.requireCaller();
            synchronized (req.state()) {
                ObjectNode o = Json.obj();
                o.set("enabledOptions", Json.MAPPER.valueToTree(req.state().inbox.notificationOptions(me.userId)));
                return o;
            }
        });
        // NotificationToggleOptionUpdateRequest {optionType, enabled}
        router.put("notifications/settings/toggle", req -> {
            State.User me = req.requireCaller();
            JsonNode body = req.json();
            int option = body.path("optionType").asInt();
            if (!InboxAndStoreState.NOTIFICATION_OPTIONS.contains(option)) throw ApiError.badRequest("no such option");
            synchronized (req.state()) {
                Set<Integer> on = req.state().inbox.notificationOptions(me.userId);
                if (body.path("enabled").asBoolean()) on.add(option); else on.remove(option);
            }
            return null;
        });
        // Marks one notice read.
        router.put("notifications/{notificationId}", req -> {
            State.User me = req.requireCaller();
            synchronized (req.state()) {
                for (InboxAndStoreState.Notice n : req.state().inbox.notices.getOrDefault(me.userId, List.of())) {
                    if (n.id.equals(req.path("notificationId"))) {
                        n.unread = false;
                        return null;
                    }
                }
            }
            throw ApiError.notFound("no such notification");
        });
    }
}
