/*
 * Converts the result of consuming a purchase into a single PurchaseResult. After a successful
 * consume, the server API is told which token was consumed, with retries governed by the
 * repository's predicate. If that call still fails, FailedTokenSaver receives the error and the
 * result is PurchaseFailure(ERROR); otherwise the result is Idle. A failed consume becomes a
 * PurchaseFailure that carries the billing client's response code.
 */
package app.store.premium;

import com.android.billingclient.api.BillingClient;
import com.galtedor.bora.api.client.service.GooglePlayApi;

import app.api.ApiClient;
import app.billing.result.ConsumeResult;
import app.billing.result.PurchaseResult;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyConsumptionMapper<T, R> implements Function<ConsumeResult, Single<? extends PurchaseResult>> {

  public final PurchaseResponseHandler outer;

  public NotifyConsumptionMapper(PurchaseResponseHandler outer) {
    this.outer = outer;
  }

  @Override
  public Single<? extends PurchaseResult> apply(ConsumeResult response) {
    if (response != null) {
      // The repository is reached through the outer handler's purchase flow. Both its retry
      // predicate and the FailedTokenSaver depend on it.
      BillingRepository repository = outer.purchaseFlow.this$0;
      if (repository == null) {
        throw null;
      }
      Single single;
      timber.log.Timber.Tree log = timber.log.Timber.asTree();
      if (response instanceof ConsumeResult.ConsumeSuccess) {
        Completable consumed = ApiClient.createApi(GooglePlayApi.class)
            .notifyGooglePlayPurchaseConsumed(((ConsumeResult.ConsumeSuccess) response).consumedToken);
        // The repository's Kotlin retry function is adapted into an RxJava BiPredicate, which
        // retry calls with the attempt count and the error to decide whether to try again.
        Function2 retryPredicate = repository.consumeRetryPredicate;
        BiPredicate predicate;
        if (retryPredicate != null) {
          predicate = new BiPredicateWrapper(retryPredicate);
        } else {
          predicate = (BiPredicate) retryPredicate;
        }

        // Retries the notification while the predicate allows it.
        // Resubscribing the Flowable form repeats the whole notification call on each retry.
        Completable retried = consumed.retry(predicate);
        FailedTokenSaver onError = new FailedTokenSaver(repository, response);
        // Order matters here. doOnError sees only the error left after retries are used up.
        // toSingleDefault then maps completion to Idle, and onErrorReturnItem turns any remaining
        // error into PurchaseFailure(ERROR), so this single does not error.
        single = retried.doOnError(onError)
            .<PurchaseResult>toSingleDefault(PurchaseResult.Idle.INSTANCE)
            .onErrorReturnItem(new PurchaseResult.PurchaseFailure(BillingClient.BillingResponse.ERROR));
        Intrinsics.checkExpressionValueIsNotNull(single, "ApiService.get(GooglePla\u2026t.BillingResponse.ERROR))");
      }
      else if (response instanceof ConsumeResult.ConsumeFailure) {
        // No server call is made in this branch; the billing response code from the failed consume
        // is passed through unchanged.
        single = Single.just(new PurchaseResult.PurchaseFailure(((ConsumeResult.ConsumeFailure) response).billingResponse));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(NotifyConsum\u2026esponse.billingResponse))");
      } else {
        throw new NoWhenBranchMatchedException();
      }

      return single;
    } else {
      Intrinsics.checkNotNullParameter(null, "response");
      throw null;
    }
  }
}
