package standin.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** Stand-in for the app's own server: ItemStoreApi (the entrance effects the app prefetches and plays). */
public final class ItemStoreApiRoutes {
    private ItemStoreApiRoutes() {}

    static void register(Router router) {
        // EntranceEffectInfoList {items: [{entranceEffectId, effectImageUrl, profileImageStartedAt, sizeType}]}
        router.get("entrance-effect/list", req -> {
            req.requireCaller();
            synchronized (req.state()) {
                ArrayNode items = Json.arr();
                for (Object[] e : req.state().inbox.entranceEffects) {
                    items.add(Json.obj().put("entranceEffectId", (Long) e[0]).put("effectImageUrl", (String) e[1])
                            .put("profileImageStartedAt", (Long) e[2]).put("sizeType", (String) e[3]));
                }
                ObjectNode o = Json.obj();
                o.set("items", items);
                return o;
            }
        });
    }
}
