/*
 * Turns a GiftProductInfoList into a map from item id to product that keeps the reply's order. The
 * item list must be non-null, since its size is read first.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.GiftProductInfo;
import com.galtedor.bora.api.client.model.GiftProductInfoList;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class GiftProductMapper<T, R> implements Function<T, R> {
    public static final GiftProductMapper  instance = new GiftProductMapper();

    @Override
    public final R apply(T obj) {
        GiftProductInfoList giftProductInfoList = (GiftProductInfoList) obj;
        List<GiftProductInfo> items = giftProductInfoList.getItems();
        HashMap<Object, Object> linkedHashMap = new LinkedHashMap<>(items.size());
        for (GiftProductInfo giftProductInfo : items) {
            // A repeated id overwrites the earlier value but keeps its first position. For
            // example, items with ids 1, 2, 1 give {1: third item, 2: second item}.
            linkedHashMap.put(giftProductInfo.getItemId(), giftProductInfo);
        }
        return (R) linkedHashMap;
    }
}
