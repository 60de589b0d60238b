/*
 * Wraps the Play billing client in RxJava streams. One shared observable connects a client on the
 * main scheduler and emits it together with a subject of purchase updates. Each public query
 * switchMaps onto that client, runs its call, passes through the -1 retry wrapper and takes the
 * first result. The connection stays open while any such stream is subscribed and is ended when
 * the last one disposes.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.functions.Function1;

import shared.helper.android.data.format.common.util.FormatUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BillingRepository {

  /**
   * Application context, so the repository holds no Activity; each new subscription uses it to
   * build the client.
   */
  public final Context appContext;

  /**
   * Emits at most one ready client per connection, or errors with the setup or disconnect code;
   * replay(1).refCount() lets concurrent subscribers share that connection and hands late
   * subscribers the client already emitted.
   */
  public final Observable<ClientWithEvents> initializer;

  public BillingRepository(Context context) {
    final Function1<Context, BillingClient.Builder> billingClientBuilderSupplier =
        BillingClientBuilderSupplier.INSTANCE;
    appContext = context.getApplicationContext();
    Observable observable = Observable.create(new ObservableOnSubscribe<ClientWithEvents>() {
      @Override public void subscribe(final ObservableEmitter<ClientWithEvents> emitter) {

        // A fresh subject per connection; it only delivers updates that arrive while someone is
        // subscribed, and earlier ones are lost.
        final PublishSubject<PurchasesResult> purchaseEvents = PublishSubject.create();

        Function1<Context, BillingClient.Builder> clientFactory = billingClientBuilderSupplier;
        Context appContext = BillingRepository.this.appContext;

        BillingClient.Builder builder = clientFactory.invoke(appContext);
        final BillingClient client = builder.setListener(new PurchasesUpdatedListener() {
          @Override public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
            purchaseEvents.onNext(new PurchasesResult(responseCode, purchases));
          }
        }).build();

        BillingClientStateListener setupListener = new BillingClientStateListener() {
          @Override public void onBillingSetupFinished(int responseCode) {
            // Response code 0 is success; any other setup code, e.g. 3, becomes
            // BillingException(3), which the retry predicate does not accept.
            if (responseCode == 0) {
              ClientWithEvents clientWithEvents =
                  new ClientWithEvents(client, purchaseEvents);
              emitter.onNext(clientWithEvents);
            } else {
              BillingException exception = new BillingException(responseCode);
              emitter.onError(exception);
            }
          }

          @Override public void onBillingServiceDisconnected() {
            // Skipped once disposed, so ending the connection on dispose raises no error;
            // otherwise -1 is the one code the retry predicate accepts.
            if (!emitter.isDisposed()) {
              BillingException exception = new BillingException(-1);
              emitter.onError(exception);
            }
          }
        };

        // Connect to the Play Store billing service
        client.startConnection(setupListener);

        // On dispose, end the billing connection and complete the purchase events; the client is
        // never reused, the next subscription builds a new one.
        emitter.setDisposable(Disposables.fromAction(new Action() {
          @Override public void run() throws Exception {
            client.endConnection();
            purchaseEvents.onComplete();
          }
        }));
      }
    })
        .subscribeOn(SchedulerProvider.main())
        .unsubscribeOn(SchedulerProvider.main())
        .replay(1)
        .refCount();
    initializer = observable;
  }

  // Launches the billing flow and emits the purchases it results in
  public final Maybe<List<Purchase>> launchBillingFlow(final Activity activity, final BillingFlowParams params) {
    // switchMap drops the previous inner stream if a new client arrives, so the flow always runs
    // against the latest connected client.
    Observable observable = initializer.switchMap(new Function() {
      @Override public Object apply(Object o) {

        ClientWithEvents init = (ClientWithEvents) o;
        BillingClient billingClient = init.billingClient;
        // The call returns only a launch code; the purchase outcome arrives later through the
        // listener into purchaseEvents.
        int responseCode = billingClient.launchBillingFlow(activity, params);

        if (responseCode != 0) {
          Observable error = Observable.error(new BillingException(responseCode));
          Object result = error;
          return result;
        } else {
          // After a successful launch the stream waits for the next purchases update delivered to
          // this client's listener.
          Object purchaseEvents = init.purchaseEvents;
          return purchaseEvents;
        }
      }
    }).subscribeOn(SchedulerProvider.main());
    // Retried with backoff (delays up to 4000 ms) while it fails with -1; the first purchases
    // update is then mapped to its list, nothing, or an error.
    Observable source1 = withTimeout(observable);
    // firstElement ends the stream after one update, disposing it and, if it was the last
    // subscriber, the connection too.
    Maybe res = source1.firstElement().flatMap((Function) PurchasesResultMapper.INSTANCE);
    return res;
  }

  /**
   * Builds params for exactly one SKU of the given type, then reduces the returned map to one
   * entry through SkuDetailsSelector.
   */
  public final Single<SkuDetails> getSkuDetails(String skuType, String sku) {
    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
    builder.setType(skuType);
    builder.setSkusList(Collections.singletonList(sku));
    SkuDetailsParams params = builder.build();
    Single<SkuDetails> singleSource =
        querySkuDetailsMap(params).map((Function) SkuDetailsSelector.INSTANCE);
    return singleSource;
  }

  // Queries SKU details for the given params
  public final Single<Map<String, SkuDetails>> querySkuDetailsMap(SkuDetailsParams params) {
    // SkuDetailsQueryMapper turns each connected client into a query stream built from these
    // params.
    Observable observable = initializer.switchMap(new SkuDetailsQueryMapper(params))
        .subscribeOn(SchedulerProvider.main());
    Observable source = withTimeout(observable);
    // Takes the first map, or fails with NoSuchElementException if the stream completes without
    // one.
    Single<Map<String, SkuDetails>> singleSource = source.firstOrError();
    return singleSource;
  }

  /**
   * Passes 4000 and the -1 predicate to FormatUtils.retryWithBackoff, so only BillingException(-1)
   * failures qualify for another attempt.
   */
  public final <T> Observable<T> withTimeout(Observable<T> source) {
    return FormatUtils.retryWithBackoff(source, 4000, null, IsResponseCodeErrorPredicate.INSTANCE);
  }

  /**
   * One purchases-listener callback: the raw response code plus the list, which may be null and is
   * kept as the same list object, since the cast does not copy it.
   */
  public static final class PurchasesResult {

    public final int responseCode;

    public final List<Purchase> purchases;

    public PurchasesResult(int responseCode, List<? extends Purchase> purchases) {
      this.responseCode = responseCode;
      this.purchases = (List<Purchase>) purchases;
    }
  }

  /**
   * Pairs a connected client with the subject its listener feeds; both belong to one connection,
   * and the subject completes when that connection is disposed.
   */
  public static final class ClientWithEvents {

    public final BillingClient billingClient;

    public final Subject<PurchasesResult> purchaseEvents;

    public ClientWithEvents(BillingClient billingClient, Subject<PurchasesResult> purchasesUpdatedEvent) {
      this.billingClient = (BillingClient) billingClient;
      this.purchaseEvents = purchasesUpdatedEvent;
    }
  }
}
