/*
 * Receives the loaded gift map, collects every non-null effect URL in the map's iteration order
 * and hands the whole list to PreFetchingWorker.enqueuePrefetch in a single call.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.GiftProductInfo;
import com.obbetra.bora.common.worker.PreFetchingWorker;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

public final class GiftEffectPrefetcher<T> implements Consumer<T> {
    public static final GiftEffectPrefetcher instance = new GiftEffectPrefetcher();

    @Override
    public final void accept(Object obj) {
        ArrayList<String> arrayList = new ArrayList<>();
        // The argument must be a Map of id to GiftProductInfo. For example, three products of
        // which one has no effect URL give a list of two.
        for (GiftProductInfo effectUrl : ((Map<String, GiftProductInfo>) obj).values()) {
            String effectUrl2 = effectUrl.getEffectUrl();
            if (effectUrl2 != null) {
                arrayList.add(effectUrl2);
            }
        }
        PreFetchingWorker.enqueuePrefetch(arrayList);
    }
}
