package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import app.rx.SchedulerProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Wraps the billing client in Rx streams; every query waits for a connected client from the
 * initializer.
 */
public final class BillingRepository {

  public final Context appContext;

  /**
   * Each subscription builds a new client and binds to the billing service; disposing the
   * subscription ends that connection.
   */
  public final Observable<ClientWithEvents> initializer;

  public BillingRepository(Context context) {
    final Function1<Context, BillingClient.Builder> billingClientBuilderSupplier =
        BillingClientBuilderSupplier.INSTANCE;
    appContext = context.getApplicationContext();
    Observable observable = Observable.create(new ObservableOnSubscribe<ClientWithEvents>() {
      @Override public void subscribe(final ObservableEmitter<ClientWithEvents> emitter) {

        w3.a.a.a_2 logger = w3.a.a.c;

        // One subject per connection, so purchase updates from an old client never reach a newer
        // subscriber.
        final PublishSubject<PurchasesResult> purchaseEvents = new PublishSubject<>();

        Function1 clientFactory = billingClientBuilderSupplier;
        Context appContext = BillingRepository.this.appContext;

        BillingClient.Builder builder = (BillingClient.Builder) clientFactory.invoke(appContext);
        // The listener must be set on the builder before the client is built, because it is handed
        // to the client constructor.
        PurchasesUpdatedListener purchasesUpdatedRelay = (builder.d = new PurchasesUpdatedListener() {
          @Override public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
            purchaseEvents.f(new PurchasesResult(responseCode, purchases));
          }
        });
        Context builderContext = builder.a;
        if (builderContext == null) {
          throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
          final BillingClient client =
              new BillingClientImpl(builderContext, builder.b, builder.c, purchasesUpdatedRelay);

          BillingClientStateListener setupListener = new BillingClientStateListener() {
            @Override public void onBillingSetupFinished(int responseCode) {
              // Only code 0 emits the client; any other setup code fails the initializer with that
              // code.
              if (responseCode == 0) {
                w3.a.a.a_2 logger = w3.a.a.c;
                ClientWithEvents clientWithEvents =
                    new ClientWithEvents(client, purchaseEvents);
                ((ObservableCreate.CreateEmitter) emitter).onNext(clientWithEvents);
              } else {
                BillingException exception = new BillingException(responseCode);
                ((ObservableCreate.CreateEmitter) emitter).a(exception);
              }
            }

            @Override public void onBillingServiceDisconnected() {
              w3.a.a.a_2 logger = w3.a.a.c;
              // No error is sent once the subscriber has gone, since the connection is being torn
              // down anyway.
              if (!((ObservableCreate.CreateEmitter) emitter).isDisposed()) {
                BillingException exception = new BillingException(-1);
                ((ObservableCreate.CreateEmitter) emitter).a(exception);
              }
            }
          };

          // Connect to the Play Store billing service
          BillingClientImpl impl = (BillingClientImpl) client;
          // An already connected client reports success at once, with no second bind.
          if (impl.c()) {
            j.d.a.b.a.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupListener.onBillingSetupFinished(0);
          } else {
            int clientState = impl.a_5;
            // Per the log messages, state 1 means connecting and state 3 means closed; both fail
            // setup with code 5.
            if (clientState == 1) {
              j.d.a.b.a.f("BillingClient", "Client is already in the process of connecting to billing service.");
              setupListener.onBillingSetupFinished(5);
            } else if (clientState == 3) {
              j.d.a.b.a.f("BillingClient",
                  "Client was already closed and can't be reused. Please create another instance.");
              setupListener.onBillingSetupFinished(5);
            } else {
              // Marked as connecting before binding, so a second setup during the bind takes the
              // code 5 branch.
              impl.a_5 = 1;
              j.d.a.a.a broadcastManager = impl.c;
              j.d.a.a.a.b broadcastReceiver = broadcastManager.b;
              Context managerContext = broadcastManager.a_5;
              // The flag keeps the purchases-updated receiver from being registered twice on the
              // same context.
              if (!broadcastReceiver.b) {
                managerContext.registerReceiver(broadcastManager.b,
                    new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
                broadcastReceiver.b = true;
              }

              j.d.a.b.a.e("BillingClient", "Starting in-app billing setup.");
              impl.h = impl.new b(setupListener, null);
              Intent billingServiceIntent =
                  new Intent("com.android.vending.billing.InAppBillingService.BIND");
              billingServiceIntent.setPackage("com.android.vending");
              List<ResolveInfo> intentServices = impl.d.getPackageManager()
                  .queryIntentServices(billingServiceIntent, 0);
              // Only the first resolved service is used, and only if it belongs to
              // com.android.vending and names a class.
              if (intentServices != null && !intentServices.isEmpty()) {
                ResolveInfo resolveInfo = intentServices.get(0);
                if (resolveInfo.serviceInfo != null) {
                  String packageName = resolveInfo.serviceInfo.packageName;
                  String className = resolveInfo.serviceInfo.name;
                  if ("com.android.vending".equals(packageName) && className != null) {
                    ComponentName component = new ComponentName(packageName, className);
                    Intent explicitServiceIntent = new Intent(billingServiceIntent);
                    explicitServiceIntent.setComponent(component);
                    explicitServiceIntent.putExtra("libraryVersion", "1.2.2");
                    // Flag 1 is Context.BIND_AUTO_CREATE; the bind is made with an explicit
                    // component, not the implicit action.
                    if (impl.d.bindService(explicitServiceIntent, impl.h, 1)) {
                      Log.isLoggable("BillingClient", 2);
                    } else {
                      j.d.a.b.a.f("BillingClient", "Connection to Billing service is blocked.");
                      // Every failed bind resets state to 0, so a later subscription takes the
                      // connect path again instead of the "already connecting" branch.
                      impl.a_5 = 0;
                      Log.isLoggable("BillingClient", 2);
                      setupListener.onBillingSetupFinished(3);
                    }
                  } else {
                    j.d.a.b.a.f("BillingClient", "The device doesn't have valid Play Store.");
                    impl.a_5 = 0;
                    Log.isLoggable("BillingClient", 2);
                    setupListener.onBillingSetupFinished(3);
                  }
                } else {
                  impl.a_5 = 0;
                  Log.isLoggable("BillingClient", 2);
                  setupListener.onBillingSetupFinished(3);
                }
              } else {
                impl.a_5 = 0;
                Log.isLoggable("BillingClient", 2);
                setupListener.onBillingSetupFinished(3);
              }
            }
          }

          // On dispose, end the billing connection and complete the purchase events
          final BillingClient finalClient = client;
          // Runs when the initializer subscription is disposed.
          Disposable disposables =
              j.h.a.d.f.n.t.b.l0(new Action() {

                @Override public void run() throws Exception {
                  w3.a.a.a_2 logger = w3.a.a.c;
                  BillingClientImpl client = (BillingClientImpl) finalClient;
                  if (client == null) {
                    throw null;
                  }
                  try {
                    client.c.a();
                    if (client.h != null && client.g != null) {
                      j.d.a.b.a.e("BillingClient", "Unbinding from service.");
                      client.d.unbindService(client.h);
                      client.h = null;
                    }

                    client.g = null;
                    if (client.m != null) {
                      client.m.shutdownNow();
                      client.m = null;
                    }
                  } catch (Exception e) {
                    j.d.a.b.a.f("BillingClient", "There was an exception while ending connection: " + e);
                  } finally {
                    // State 3 is set even if teardown throws, so this client is never reused; the
                    // next subscription builds a new one.
                    client.a_5 = 3;
                  }
                  purchaseEvents.b();
                }
              });

          // Attaches the teardown to the emitter, so disposing downstream runs it.
          DisposableHelper.j((ObservableCreate.CreateEmitter) emitter, disposables);
        }
      }
    })
        .c0(SchedulerProvider.main())
        .n0(SchedulerProvider.main())
        .V(1)
        .s0();
    initializer = observable;
  }

  // Launches the billing flow and emits the purchases it results in
  public final Maybe<List<Purchase>> launchBillingFlow(final Activity activity, final BillingFlowParams params) {
    // Each call takes the client from the initializer and checks params before anything is
    // launched.
    Observable observable = initializer.d0(new Function() {
      @Override public Object apply(Object o) {

        ClientWithEvents init = (ClientWithEvents) o;
        BillingClient billingClient = init.billingClient;
        int responseCode;
        BillingClientImpl impl = (BillingClientImpl) billingClient;
        // A disconnected client fails with -1, the code the timeout predicate matches.
        if (!impl.c()) {
          impl.a(-1);
          responseCode = -1;
        } else {
          SkuDetails skuDetails = (SkuDetails) params.c;

          String skuType;
          if (skuDetails != null) {
            skuType = skuDetails.b.optString("type");
          } else {
            skuType = params.b;
          }

          String sku;
          if (skuDetails != null) {
            sku = skuDetails.d();
          } else {
            sku = params.a;
          }

          boolean rewardToken = skuDetails != null && skuDetails.b.has("rewardToken");
          boolean oldSkuPurchaseToken = params.d != null;
          // Checked in order: SKU, type, subscription support, update support, extra-param
          // support; the first failure sets the code.
          if (sku == null) {
            j.d.a.b.a.f("BillingClient", "Please fix the input params. SKU can't be null.");
            impl.a(5);
            responseCode = 5;
          } else if (skuType == null) {
            j.d.a.b.a.f("BillingClient", "Please fix the input params. SkuType can't be null.");
            impl.a(5);
            responseCode = 5;
          } else if (skuType.equals("subs") && !impl.i) {
            j.d.a.b.a.f("BillingClient", "Current client doesn't support subscriptions.");
            impl.a(-2);
            responseCode = -2;
          } else if (oldSkuPurchaseToken && !impl.j_3) {
            j.d.a.b.a.f("BillingClient", "Current client doesn't support subscriptions update.");
            impl.a(-2);
            responseCode = -2;
          } else {
            // Proration mode, account id, the "vr" flag and a reward token all need the
            // extra-params path.
            boolean hasExtraParams = params.f || params.e != null || params.g != 0;

            if (hasExtraParams && !impl.k) {
              j.d.a.b.a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
              impl.a(-2);
              responseCode = -2;
            } else if (rewardToken && !impl.k) {
              j.d.a.b.a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
              impl.a(-2);
              responseCode = -2;
            } else {
              j.d.a.b.a.e("BillingClient", "Constructing buy intent for " + sku + ", item type: " + skuType);
              Future future;
              if (impl.k) {
                Bundle extraParams = new Bundle();
                // Only set values go into the bundle; for example prorationMode 2 is put as 2,
                // while 0 is left out.
                if (params.g != 0) {
                  extraParams.putInt("prorationMode", params.g);
                }

                if (params.e != null) {
                  extraParams.putString("accountId", params.e);
                }

                if (params.f) {
                  extraParams.putBoolean("vr", true);
                }

                if (params.d != null) {
                  extraParams.putStringArrayList("skusToReplace",
                      new ArrayList(Arrays.asList(new String[]{params.d})));
                }

                extraParams.putString("libraryVersion", "1.2.2");
                if (rewardToken) {
                  extraParams.putString("rewardToken", skuDetails.b.optString("rewardToken"));
                  if (impl.e != 0) {
                    extraParams.putInt("childDirected", impl.e);
                  }

                  if (impl.f != 0) {
                    extraParams.putInt("underAgeOfConsent", impl.f);
                  }
                }

                // The "vr" flag raises the API version from 6 to 7.
                final int apiVersion = params.f ? 7 : 6;
                future = impl.b(new j.d.a.a.h(impl, apiVersion, sku, skuType, extraParams), 5000L, null);
              } else {
                if (oldSkuPurchaseToken) {
                  future = impl.b(new j.d.a.a.i(impl, params, sku), 5000L, null);
                } else {
                  future = impl.b(new j.d.a.a.j_2(impl, sku, skuType), 5000L, null);
                }
              }

              try {
                // Waits at most 5000 ms for the buy-intent bundle.
                Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int bundleResponseCode = j.d.a.b.a.c(result, "BillingClient");
                if (bundleResponseCode != 0) {
                  j.d.a.b.a.f("BillingClient",
                      "Unable to buy item, Error response code: " + bundleResponseCode);
                  impl.a(bundleResponseCode);
                  responseCode = bundleResponseCode;
                } else {
                  // Starting the activity counts as success; the purchase itself arrives later
                  // through the purchases-updated listener.
                  Intent intent = new Intent(activity, ProxyBillingActivity.class);
                  intent.putExtra("result_receiver", impl.n);
                  intent.putExtra("BUY_INTENT",
                      (PendingIntent) result.getParcelable("BUY_INTENT"));
                  activity.startActivity(intent);
                  responseCode = 0;
                }
              } catch (TimeoutException | CancellationException timeout) {
                j.d.a.b.a.f("BillingClient",
                    "Time out while launching billing flow: ; for sku: " + sku + "; try to reconnect");
                // A timeout or cancellation gives -3; any other exception gives -1.
                responseCode = -3;
                impl.a(-3);
              } catch (Exception e) {
                j.d.a.b.a.f("BillingClient",
                    "Exception while launching billing flow: ; for sku: " + sku + "; try to reconnect");
                responseCode = -1;
                impl.a(-1);
              }
            }
          }
        }

        // On success the stream moves to the shared purchase events, so its result comes from the
        // listener and not from the launch.
        if (responseCode != 0) {
          Observable error = Observable.error(new BillingException(responseCode));
          Object result = error;
          return result;
        } else {
          Object purchaseEvents = init.purchaseEvents;
          return purchaseEvents;
        }
      }
    }).c0(SchedulerProvider.main());
    // Limited to 4000 ms with the -1 predicate; the first purchases update is then mapped to its
    // list, nothing, or an error.
    Observable source1 = withTimeout(observable);
    Maybe res = source1.D().j((Function) PurchasesResultMapper.INSTANCE);
    return res;
  }

  /**
   * Queries a single SKU and returns its details.
   */
  public final Single<SkuDetails> getSkuDetails(String skuType, String sku) {
    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
    builder.a = (String) skuType;
    builder.setSkusList(q3.a.h0.a.J2(sku));
    SkuDetailsParams params = builder.build();
    Single<SkuDetails> singleSource =
        querySkuDetailsMap(params).y((Function) SkuDetailsSelector.INSTANCE);
    return singleSource;
  }

  // Queries SKU details for the given params
  public final Single<Map<String, SkuDetails>> querySkuDetailsMap(SkuDetailsParams params) {
    Observable observable = initializer.d0(new SkuDetailsQueryMapper(params))
        .c0(SchedulerProvider.main());
    Observable source = withTimeout(observable);
    Single<Map<String, SkuDetails>> singleSource = source.E();
    return singleSource;
  }

  /**
   * Gives the helper 4000 ms and the predicate that matches response code -1.
   */
  public final <T> Observable<T> withTimeout(Observable<T> source) {
    return j.h.a.d.f.n.t.b.T(source, 4000, null, IsResponseCodeErrorPredicate.INSTANCE);
  }

  /**
   * One purchases-updated callback: its response code and a purchase list that may be null.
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
   * A connected client paired with the purchase events of that same connection.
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
