package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the app's own server: the web pages the app opens in its web views (app.login.WebPageType
 * paths under {@code web/}, which {@link StandInServer#setAppProperties} hands the app as bora.web.url).
 * Each page names itself; the diamond store lists the Play products with buttons that call the app's
 * bridge ({@code HakunaJs.startPurchase}), and a direct-message room shows its messages.
 */
public final class WebPageRoutes {
    private WebPageRoutes() {}

    static void register(Router router) {
        router.get("web/{page}", req -> page(req, req.path("page")));
        router.get("web/{page}/{sub}", req -> page(req, req.path("page") + "/" + req.path("sub")));
    }

    static Router.Raw page(Request req, String page) {
        State s = req.state();
        StringBuilder body = new StringBuilder("<h1 id=\"page\">").append(escape(page)).append("</h1>");
        synchronized (s) {
            if (page.equals("diamond-store")) {
                for (Map.Entry<String, Long> p : s.inbox.playProducts.entrySet()) {
                    body.append("<button id=\"").append(escape(p.getKey())).append("\" onclick=\"HakunaJs.startPurchase('")
                            .append(escape(p.getKey())).append("')\">").append(p.getValue()).append(" diamonds</button>");
                }
            } else if (page.equals("dm/room")) {
                InboxAndStoreState.ChatRoom room = s.inbox.chatRooms.get(req.query("chatRoomId"));
                if (room == null) throw ApiError.notFound("no such room");
                for (Object[] m : room.messages) {
                    body.append("<p>").append(escape(s.user((Long) m[0]).displayName)).append(": ").append(escape((String) m[1])).append("</p>");
                }
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(page) + "</title></head><body>" + body + "</body></html>";
        return new Router.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
