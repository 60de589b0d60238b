/*
 * Bridges the billing library's asynchronous SKU-details callback into an RxJava emitter. A
 * successful query becomes one map from SKU string to its details, which is emitted once and then
 * completed. Any other response code fails the stream with a BillingException that carries the
 * code.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import io.reactivex.ObservableEmitter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final ObservableEmitter emitter;

    @Override
    public final void onSkuDetailsResponse(int responseCode, List<SkuDetails> list) {
        // A subscriber that is already disposed gets nothing at all, not even the error.
        if (emitter.isDisposed()) {
            return;
        }
        if (responseCode == 0) {
            // Key each entry by its SKU, keeping the list order
            Map map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(list.size()));
            Iterator<SkuDetails> iterator = list.iterator();
            while (iterator.hasNext()) {
                SkuDetails details = iterator.next();
                // With duplicate SKUs the later entry replaces the value, but the key keeps its
                // first position.
                map.put(details.getSku(), details);
            }
            emitter.onNext(map);
            emitter.onComplete();
        } else {
            emitter.onError(new BillingException(responseCode));
        }
    }

    public SkuDetailsListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
