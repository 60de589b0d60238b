/*
 * Pairs a queued gift with its product details by looking up the queue item's id in the product
 * map, and produces a GiftPlayInfo.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.GiftProductInfo;

import java.util.Map;

import app.live.event.message.GiftPlayInfo;
import app.live.event.message.GiftQueueInfo;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class GiftQueueCombiner implements BiFunction<GiftQueueInfo, Map<String, GiftProductInfo>, GiftPlayInfo> {
    @Override
    public final GiftPlayInfo apply(GiftQueueInfo giftQueueInfo, Map<String, GiftProductInfo> map) {
        Intrinsics.checkExpressionValueIsNotNull(giftQueueInfo, "queueInfo");
        // An id missing from the map yields a null product, which is passed into GiftPlayInfo as
        // it is.
        return new GiftPlayInfo(giftQueueInfo, map.get(giftQueueInfo.itemId));
    }
}
