package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import j.d.a.a.m;
import j.d.a.a.n;

import java.util.List;
import java.util.Map;

/**
 * Emits at most one map of SKU details per subscription, or one BillingException carrying the
 * response code.
 */
public final class SkuDetailsSource<T> implements ObservableOnSubscribe<Map<String, SkuDetails>> {
    public final BillingRepository.SkuDetailsQueryMapper upstream;
    public final BillingRepository.ClientWithEvents billingHolder;

    @Override
    public final void subscribe(ObservableEmitter<Map<String, SkuDetails>> emitter) {
        // billingClient must be a BillingClientImpl, or the cast below throws ClassCastException.
        BillingClient billingClient = billingHolder.billingClient;
        SkuDetailsParams params = upstream.query;
        SkuDetailsListener listener = new SkuDetailsListener(emitter);
        // The SKU details query is run directly on the client implementation
        BillingClientImpl impl = (BillingClientImpl) billingClient;
        // When c() returns false the query is not sent and subscribers get BillingException(-1).
        if (!impl.c()) {
            listener.onSkuDetailsResponse(-1, null);
        } else {
            String skuType = params.a;
            List<String> skusList = params.b;
            // Both input checks report code 5, which reaches subscribers as BillingException(5).
            if (TextUtils.isEmpty(skuType)) {
                j.d.a.b.a.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                listener.onSkuDetailsResponse(5, null);
            } else if (skusList == null) {
                // Only a null list is rejected; an empty list still goes to the query.
                j.d.a.b.a.f("BillingClient", "Please fix the input params. The list of SKUs can't be empty.");
                listener.onSkuDetailsResponse(5, null);
            } else {
                impl.b(new m(impl, skuType, skusList, listener), 30000L, new n(impl, listener));
            }
        }
    }

    public SkuDetailsSource(BillingRepository.SkuDetailsQueryMapper upstream,
                            BillingRepository.ClientWithEvents billingHolder) {
        this.upstream = upstream;
        this.billingHolder = billingHolder;
    }
}
