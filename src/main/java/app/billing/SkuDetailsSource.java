/*
 * Builds the RxJava source that runs one SKU-details query for each subscription. On subscribe it
 * reads the client from the holder and the params from the mapper. It then gives
 * querySkuDetailsAsync a fresh SkuDetailsListener bound to that subscriber's emitter, so the
 * result arrives later through that listener.
 */
package app.billing;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


import java.util.List;
import java.util.Map;

public final class SkuDetailsSource<T> implements ObservableOnSubscribe<Map<String, SkuDetails>> {
    public final SkuDetailsQueryMapper upstream;
    public final BillingRepository.ClientWithEvents billingHolder;

    @Override
    public final void subscribe(ObservableEmitter<Map<String, SkuDetails>> emitter) {
        BillingClient billingClient = billingHolder.billingClient;
        SkuDetailsParams params = upstream.params;
        // Creating a new listener on each subscribe keeps every emitter tied to its own query's
        // response.
        SkuDetailsListener listener = new SkuDetailsListener(emitter);
        billingClient.querySkuDetailsAsync(params, listener);
    }

    public SkuDetailsSource(SkuDetailsQueryMapper upstream,
                            BillingRepository.ClientWithEvents billingHolder) {
        this.upstream = upstream;
        this.billingHolder = billingHolder;
    }
}
