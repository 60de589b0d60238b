package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

/**
 * Stand-in for the app's own server: GooglePlayApi. Diamond and premium products; a purchase the
 * app reports (notify) credits the caller's wallet once per purchase token, and the token is then
 * consumed. Purchase tokens cannot be checked against Google Play here: any new token counts.
 */
public final class GooglePlayApiRoutes {
    private GooglePlayApiRoutes() {}

    static final int PURCHASE_NOT_FOUND = 50_001;
    static final int PURCHASE_OF_OTHER_USER = 50_002;

    static void register(Router router) {
        // GooglePlayProductInfoList
        router.get("google-play/products", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                ArrayNode list = Json.arr();
                int order = 0;
                for (Map.Entry<String, Long> p : s.inbox.playProducts.entrySet()) {
                    list.add(Json.obj().put("productId", p.getKey()).put("diamonds", p.getValue())
                            .put("premiumBonusDiamonds", s.inbox.premium.contains(me.userId) ? p.getValue() / 10 : 0)
                            .put("description", p.getValue() + " diamonds").put("displayOrder", order++)
                            .put("imageUrl", s.imageUrl("diamond-" + p.getValue() + ".png")));
                }
                ObjectNode o = Json.obj();
                o.set("products", list);
                o.put("premiumActivation", s.inbox.premium.contains(me.userId));
                return o;
            }
        });
        // GooglePlayPremiumProductInfoList: one grade per product.
        router.get("google-play/premium/products", req -> {
            req.requireMember();
            State s = req.state();
            synchronized (s) {
                ArrayNode list = Json.arr();
                int order = 0;
                for (Map.Entry<String, Long> p : s.inbox.premiumProducts.entrySet()) {
                    ObjectNode grade = Json.obj().put("type", "BASIC").put("gradeId", order + 1)
                            .put("originalPeriodicDiamonds", p.getValue()).put("periodicDiamondBonusPercentage", 0)
                            .put("periodicDiamonds", p.getValue()).put("diamondBonusPercentage", 10)
                            .put("starBonusPercentage", 0).put("minSequenceNum", 1);
                    ObjectNode info = Json.obj().put("productId", p.getKey()).put("description", "Premium")
                            .put("displayOrder", order++).put("imageUrl", s.imageUrl("premium.png"));
                    info.set("totalGrades", Json.arr().add(grade));
                    info.set("initialGrade", grade);
                    list.add(info);
                }
                ObjectNode o = Json.obj();
                o.set("products", list);
                return o;
            }
        });
        // GooglePlayPurchaseInfo {productId, purchaseToken, price, currencyCode} -> PurchaseResponse
        router.post("google-play/notify", req -> notify(req, false));
        router.post("google-play/subscription/notify", req -> notify(req, true));
        router.post("google-play/consume/{purchaseToken}", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                InboxAndStoreState.PlayPurchase p = req.state().inbox.playPurchases.get(req.path("purchaseToken"));
                if (p == null) throw new ApiError(404, PURCHASE_NOT_FOUND, "purchase not notified");
                if (p.userId != me.userId) throw new ApiError(403, PURCHASE_OF_OTHER_USER, "purchase of another user");
                p.consumed = true;
            }
            return null;
        });
    }

    /** Credits the product once for a new token; a token already reported changes nothing. */
    static ObjectNode notify(Request req, boolean subscription) {
        State.User me = req.requireMember();
        JsonNode body = req.json();
        String productId = Json.text(body, "productId");
        String token = Json.text(body, "purchaseToken");
        if (token == null || token.isEmpty()) throw ApiError.badRequest("purchaseToken is required");
        State s = req.state();
        synchronized (s) {
            Long diamonds = (subscription ? s.inbox.premiumProducts : s.inbox.playProducts).get(productId);
            if (diamonds == null) throw ApiError.badRequest("no such product: " + productId);
            InboxAndStoreState.PlayPurchase known = s.inbox.playPurchases.get(token);
            if (known != null) {
                if (known.userId != me.userId) throw new ApiError(403, PURCHASE_OF_OTHER_USER, "purchase of another user");
                return Json.obj().put("diamondChanged", false);
            }
            InboxAndStoreState.PlayPurchase p = new InboxAndStoreState.PlayPurchase();
            p.userId = me.userId;
            p.productId = productId;
            p.subscription = subscription;
            s.inbox.playPurchases.put(token, p);
            if (subscription) s.inbox.premium.add(me.userId);
            s.chargeDiamonds(me, diamonds);
            return Json.obj().put("diamondChanged", true);
        }
    }
}
