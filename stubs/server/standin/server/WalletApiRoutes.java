/*
 * Registers four GET routes: the calling member's diamond and star balances, a cash-out URL on
 * this server, the page it names showing a user's stars, and the star-to-diamond auto-exchange
 * terms.
 */
package standin.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

/** Stand-in for the app's own server: WalletApi (the caller's wallet, the cash-out page, the star to diamond exchange terms). */
public final class WalletApiRoutes {
    private WalletApiRoutes() {}

    static void register(Router router) {
        // SimpleWalletInfo {diamondInfo, starInfo}
        router.get("wallet/self", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                ObjectNode o = Json.obj();
                o.set("diamondInfo", Json.obj().put("currentDiamonds", me.diamonds).put("totalChargedDiamonds", me.chargedDiamonds)
                        .put("totalConsumedDiamonds", me.consumedDiamonds).put("version", me.walletVersion));
                o.set("starInfo", Json.obj().put("currentStars", me.stars).put("totalReceivedStars", me.receivedStars)
                        .put("version", me.walletVersion));
                return o;
            }
        });
        // StarCashOutUrlInfo: the cash-out web page, on this server.
        router.get("stars/exchanges/cash-out-page-url", req -> {
            State.User me = req.requireMember();
            return Json.obj().put("url", req.server.baseUrl() + "web/cash-out?hakunaId=" + me.hakunaId);
        });
        // The page that URL names: the caller's stars.
        router.get("web/cash-out", req -> {
            State.User u = req.state().userByHakunaId(req.query("hakunaId"));
            if (u == null) throw ApiError.notFound("no such user");
            return new Router.Raw("text/html; charset=utf-8", ("<html><body><h1>Cash out</h1><p id=\"stars\">" + u.stars
                    + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // StarToDiamondExchangeInfo
        router.get("stars/exchanges/diamond/properties", req -> {
            req.requireMember();
            InboxAndStoreState in = req.state().inbox;
            return Json.obj().put("autoExchangePercentage", in.autoExchangePercentage)
                    .put("autoExchangeStarUnit", in.autoExchangeStarUnit)
                    .put("autoExchangeDiamondForStarUnit", in.autoExchangeDiamondForStarUnit);
        });
    }
}
