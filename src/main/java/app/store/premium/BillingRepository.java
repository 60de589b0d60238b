/*
 * Reports Google Play purchases that the billing client still lists to the app's server, one at a
 * time. notifyUnconsumedPurchases queries the purchases of one SKU type. PurchaseListMapper pairs
 * each purchase with its SKU details. PurchaseFlow posts each pair to the server with retries,
 * then hands the response on. The retry predicates are built once per repository and shared by
 * every flow it starts.
 */
package app.store.premium;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.GooglePlayPurchaseInfo;
import com.galtedor.bora.api.client.service.GooglePlayApi;

import app.api.ApiClient;
import app.api.ApiServiceException;
import app.billing.PurchasesQueryMapper;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;

public final class BillingRepository {
  public final kotlin.jvm.functions.Function2<Integer, Throwable, Boolean> consumeRetryPredicate;
  public final Object lock = new Object();
  public final kotlin.jvm.functions.Function2<Integer, Throwable, Boolean> productListRetryPredicate = ProductListRetryPredicate.INSTANCE;
  public final kotlin.jvm.functions.Function2<Integer, Throwable, Boolean> purchaseRetryPredicate;
  /**
   * RetryPredicate in mode 1 stops retrying at once when the server error code is in this list,
   * whatever the attempt count.
   */
  public final Integer[] retryErrorCodes = new Integer[]{20002, 70001, 70002};
  public final SharedPreferences preferences;

  public BillingRepository(SharedPreferences sharedPreferences) {
    this.preferences = sharedPreferences;
    // Both predicates keep this repository so they can read retryErrorCodes and call
    // isAlreadyOwnedError. The mode number selects which rule each one applies.
    this.purchaseRetryPredicate = new RetryPredicate(1, this);
    this.consumeRetryPredicate = new RetryPredicate(0, this);
  }

  // Error code 70002 means the purchase was already handled on the server.
  public static final boolean isAlreadyOwnedError(BillingRepository repository, Throwable error) {
    // Any other throwable, or an ApiServiceException with a null errorResponse, gives false.
    if (error instanceof ApiServiceException) {
      ApiErrorResponse response = ((ApiServiceException) error).errorResponse;
      if (response != null && response.getCode() == 70002) {
        return true;
      }
    }
    return false;
  }

  public final io.reactivex.Completable notifyUnconsumedPurchases(app.billing.BillingRepository billingClient, String type) {
    // switchMap reruns the purchase query each time the initializer emits and drops any earlier
    // query still running. The subscription happens on the main scheduler.
    io.reactivex.Observable purchases = billingClient.initializer.switchMap(new PurchasesQueryMapper<>(type)).subscribeOn(SchedulerProvider.main());
    // Only the first purchase list is used. An empty stream ends the Single with
    // NoSuchElementException, which reaches the error hook below.
    io.reactivex.Single firstPurchases = billingClient.withTimeout(purchases).firstOrError();
    // concatMap starts the next pair's flow only after the previous one completes. Server calls
    // for purchases therefore never overlap and run in list order.
    io.reactivex.Observable notified = firstPurchases.flatMapObservable(new PurchaseListMapper<>(type, billingClient)).concatMap(new PurchaseFlow(this, type, billingClient));
    // Every emitted response is discarded, so callers only see completion or the error.
    io.reactivex.Completable completable = notified.ignoreElements().doOnComplete(NoOpAction.INSTANCE);
    ErrorLogConsumer errorLogger = ErrorLogConsumer.INSTANCE;
    // Only the error hook does work, passing the error to ErrorLogConsumer.
    io.reactivex.Completable result = completable.doOnError(errorLogger);
    return result;
  }

  /**
   * One unconsumed purchase, paired with its SKU details: reported to the server, then handed to
   * PurchaseResponseHandler, which consumes it.
   */
  public static final class PurchaseFlow implements io.reactivex.functions.Function {
    public final BillingRepository this$0;
    public final String skuType;
    public final app.billing.BillingRepository billingRepo;

    public PurchaseFlow(BillingRepository repository, String skuType, app.billing.BillingRepository billingRepo) {
      this.this$0 = repository;
      this.skuType = skuType;
      this.billingRepo = billingRepo;
    }

      @Override
      public Object apply(Object o1) {
        String type = skuType;
        // Expects a Pair with the Purchase first and its SkuDetails second. Any other shape fails
        // these casts with ClassCastException.
        kotlin.Pair pair = (kotlin.Pair) o1;
        com.android.billingclient.api.Purchase purchase = (com.android.billingclient.api.Purchase) pair.getFirst();
        com.android.billingclient.api.SkuDetails skuDetails = (com.android.billingclient.api.SkuDetails) pair.getSecond();
        String purchaseMessage = "payment purchase = " + purchase;
        String skuDetailMessage = "       skuDetail = " + skuDetails;
        String sku = skuDetails.getSku();
        String purchaseToken = purchase.getPurchaseToken();
        // Micros are divided as a double. For example, 1990000 micros gives "1.99" and 5000000
        // gives "5.0".
        String price = String.valueOf(skuDetails.getPriceAmountMicros() / 1E06);
        String currency = skuDetails.getPriceCurrencyCode();
        GooglePlayPurchaseInfo info = new GooglePlayPurchaseInfo(sku, purchaseToken, price, currency);
        // Only the exact type "subs" uses the subscription endpoint. Any other type, including
        // null, is posted as a one-time purchase.
        io.reactivex.Single notify = (kotlin.jvm.internal.Intrinsics.areEqual(type, "subs")
            ? ApiClient.createApi(GooglePlayApi.class).notifyGooglePlaySubscriptionPurchase(info)
            : ApiClient.createApi(GooglePlayApi.class).notifyGooglePlayPurchase(info)).doOnSuccess(response -> timber.log.Timber.d("notify response = %s", response))
            .map(new PurchaseMapper<>(purchase, info));
        // Retries follow the mode 1 predicate. After it gives up, PurchaseErrorMapper supplies the
        // fallback Single, and PurchaseResponseHandler gets this flow to continue with the result.
        kotlin.jvm.functions.Function2<Integer, Throwable, Boolean> predicate = this$0.purchaseRetryPredicate;
        return notify.retry((io.reactivex.functions.BiPredicate) (predicate != null ? new BiPredicateWrapper(predicate) : null))
            .onErrorResumeNext(PurchaseErrorMapper.INSTANCE).flatMapObservable(new PurchaseResponseHandler<>(this));
      }
  }
}
