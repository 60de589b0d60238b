package app.store.premium;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.GooglePlayPurchaseInfo;
import com.galtedor.bora.api.client.service.GooglePlayApi;

import app.api.ApiClient;
import app.api.ApiServiceException;
import app.billing.QueryPurchasesMapper;
import app.billing.RxBillingClient;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;

public final class BillingRepository {
  public final kotlin.jvm.functions.Function2<Integer, Throwable, Boolean> consumeRetryPredicate;
  public final Object lock = new Object();
  public final kotlin.jvm.functions.Function2<Integer, Throwable, Boolean> productListRetryPredicate = ProductListRetryPredicate.INSTANCE;
  public final kotlin.jvm.functions.Function2<Integer, Throwable, Boolean> purchaseRetryPredicate;
  /**
   * Notify errors with any of these codes end purchase retries at once.
   */
  public final Integer[] retryErrorCodes = new Integer[]{20002, 70001, 70002};
  public final SharedPreferences preferences;

  public BillingRepository(SharedPreferences sharedPreferences) {
    this.preferences = sharedPreferences;
    // Mode 1 gives the purchase-notify rules and mode 0 the consume rules; RetryPredicate throws
    // for any other mode.
    this.purchaseRetryPredicate = new RetryPredicate(1, this);
    this.consumeRetryPredicate = new RetryPredicate(0, this);
  }

  // Error code 70002 means the purchase was already handled on the server.
  public static final boolean isAlreadyOwnedError(BillingRepository repository, Throwable error) {
    // Returns false for any error that is not ApiServiceException or has no errorResponse. The
    // repository argument is not used.
    if (error instanceof ApiServiceException) {
      ApiErrorResponse response = ((ApiServiceException) error).errorResponse;
      if (response != null && response.getCode() == 70002) {
        return true;
      }
    }
    return false;
  }

  /**
   * Queries purchases of the given type, pairs each with its SKU details, reports it to the server
   * and then consumes it. Failures are only logged, so the returned Completable does not signal an
   * error.
   */
  public final io.reactivex.Completable notifyUnconsumedPurchases(RxBillingClient billingClient, String type) {
    io.reactivex.Observable purchases = billingClient.initializer.d0(new QueryPurchasesMapper<>(type)).c0(SchedulerProvider.main());
    io.reactivex.Single firstPurchases = billingClient.handleResponse(purchases).E();
    io.reactivex.Observable notified = firstPurchases.v(new PurchaseListMapper<>(type, billingClient)).l(new io.reactivex.functions.Function() {
      @Override
      public Object apply(Object o1) {
        kotlin.Pair pair = (kotlin.Pair) o1;
        com.android.billingclient.api.Purchase purchase = (com.android.billingclient.api.Purchase) pair.f;
        com.android.billingclient.api.SkuDetails skuDetails = (com.android.billingclient.api.SkuDetails) pair.g;
        String purchaseMessage = "payment purchase = " + purchase;
        String skuDetailMessage = "       skuDetail = " + skuDetails;
        String sku = skuDetails.d();
        String purchaseToken = purchase.a();
        // The amount is divided by 1,000,000, so 1990000 becomes "1.99". String.valueOf on a
        // double always keeps a decimal, so 2000000 becomes "2.0".
        String price = String.valueOf(skuDetails.b() / 1E06);
        String currency = skuDetails.c();
        GooglePlayPurchaseInfo info = new GooglePlayPurchaseInfo(sku, purchaseToken, price, currency);
        // Only the type "subs" uses the subscription endpoint; any other type is reported as a
        // one-time purchase.
        io.reactivex.Single notify = (kotlin.jvm.internal.Intrinsics.a(type, "subs")
            ? ApiClient.INSTANCE.createService(GooglePlayApi.class).notifyGooglePlaySubscriptionPurchase(info)
            : ApiClient.INSTANCE.createService(GooglePlayApi.class).notifyGooglePlayPurchase(info)).n(NotifyResponseChecker.INSTANCE)
            .y(new ConsumePurchaseMapper<>(purchase, info));
        kotlin.jvm.functions.Function2<Integer, Throwable, Boolean> predicate = BillingRepository.this.purchaseRetryPredicate;
        // Retries follow purchaseRetryPredicate, so the codes in retryErrorCodes stop them at
        // once.
        return notify.E((io.reactivex.functions.BiPredicate) (predicate != null ? new RetryBiPredicateAdapter(predicate) : null))
            .A(NotifyErrorMapper.INSTANCE).v(new ConsumeResultMapper<>(this));
      }
    });
    io.reactivex.Completable completable = new q3.a.e0.e.e.l0<>(notified).r(NoOpAction.INSTANCE);
    ErrorLogConsumer errorLogger = ErrorLogConsumer.INSTANCE;
    io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.d;
    io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.c;
    // Only the error hook does work, passing the error to ErrorLogConsumer. The other hooks are
    // the emptyConsumer and emptyAction values.
    io.reactivex.Completable result = completable.s(emptyConsumer, errorLogger, emptyAction, emptyAction, emptyAction, emptyAction);
    return result;
  }
}
