/*
 * RxJava mapper that takes a purchase token whose consumption failed earlier and asks the backend
 * to record it as consumed. Once that call completes, it drops the token from the repository's
 * stored failed-token set.
 */
package app.store.premium;

import com.galtedor.bora.api.client.service.GooglePlayApi;

import app.api.ApiClient;
import io.reactivex.functions.Function;

public final class ConsumeRequestMapper<T, R> implements Function {
    public final BillingRepository store;

    @Override
    public Object apply(Object it) {
        String failedToken = (String) it;
        return ApiClient.createApi(GooglePlayApi.class)
                .notifyGooglePlayPurchaseConsumed(failedToken)
                .doOnComplete(new FailedTokenRemover(this, failedToken));
    }

    public ConsumeRequestMapper(BillingRepository store) {
        this.store = store;
    }
}
