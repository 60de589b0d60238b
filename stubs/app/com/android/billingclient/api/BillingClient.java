// Stand-in for Google Play Billing Library 1.x (com.android.billingclient, not served): the client the app talks to.
// It always answers UNPAID: setup succeeds, the products asked for are known (by id and type, as the
// console lists them; no price), no purchases are known, a launched
// purchase flow ends as cancelled by the user, and nothing can be consumed. Only test code sets it paid
// (src/test's com.android.billingclient.api.PaidBillingForTests): a launched flow then buys the item,
// which stays owned (queryPurchases) until consumed.
// Listener callbacks run on the main thread, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import java.util.Collections;

public abstract class BillingClient {
  /** Response codes of the 1.x API. */
  public @interface BillingResponse {
    int SERVICE_TIMEOUT = -3;
    int FEATURE_NOT_SUPPORTED = -2;
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;
    int DEVELOPER_ERROR = 5;
    int ERROR = 6;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
  }

  /** The same codes under their 2.x name. */
  public @interface BillingResponseCode {
    int SERVICE_TIMEOUT = BillingResponse.SERVICE_TIMEOUT;
    int FEATURE_NOT_SUPPORTED = BillingResponse.FEATURE_NOT_SUPPORTED;
    int SERVICE_DISCONNECTED = BillingResponse.SERVICE_DISCONNECTED;
    int OK = BillingResponse.OK;
    int USER_CANCELED = BillingResponse.USER_CANCELED;
    int SERVICE_UNAVAILABLE = BillingResponse.SERVICE_UNAVAILABLE;
    int BILLING_UNAVAILABLE = BillingResponse.BILLING_UNAVAILABLE;
    int ITEM_UNAVAILABLE = BillingResponse.ITEM_UNAVAILABLE;
    int DEVELOPER_ERROR = BillingResponse.DEVELOPER_ERROR;
    int ERROR = BillingResponse.ERROR;
    int ITEM_ALREADY_OWNED = BillingResponse.ITEM_ALREADY_OWNED;
    int ITEM_NOT_OWNED = BillingResponse.ITEM_NOT_OWNED;
  }

  public @interface SkuType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  public static final class Builder {
    private final Context context;
    private PurchasesUpdatedListener listener;

    private Builder(Context context) {
      this.context = context;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public BillingClient build() {
      if (context == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      }
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      return new Unpaid(listener);
    }
  }

  public static Builder newBuilder(Context context) {
    return new Builder(context);
  }

  public abstract boolean isReady();

  public abstract void startConnection(BillingClientStateListener listener);

  public abstract void endConnection();

  public abstract int launchBillingFlow(Activity activity, BillingFlowParams params);

  public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

  public abstract Purchase.PurchasesResult queryPurchases(String skuType);

  public abstract void consumeAsync(String purchaseToken, ConsumeResponseListener listener);

  /** Set only by test code in this package: launched purchase flows are paid. */
  static volatile boolean paidForTests;
  /** Items bought while paid, not yet consumed: purchase token -> {sku type, purchase}. */
  static final java.util.Map<String, Object[]> owned = new java.util.concurrent.ConcurrentHashMap<>();

  /** The stand-in client: a store that knows the products asked for and holds no purchases. */
  private static final class Unpaid extends BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int state = DISCONNECTED;

    Unpaid(PurchasesUpdatedListener purchasesUpdatedListener) {
      this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public boolean isReady() {
      return state == CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
      if (state == CLOSED) {
        mainHandler.post(() -> listener.onBillingSetupFinished(BillingResponse.DEVELOPER_ERROR));
        return;
      }
      state = CONNECTED;
      mainHandler.post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    @Override
    public void endConnection() {
      state = CLOSED;
    }

    @Override
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
      if (!isReady()) {
        return BillingResponse.SERVICE_DISCONNECTED;
      }
      if (params.getSku() == null || params.getSkuType() == null) {
        return BillingResponse.DEVELOPER_ERROR;
      }
      if (paidForTests) {
        String token = "stand-in-" + java.util.UUID.randomUUID();
        Purchase purchase;
        try {
          purchase = new Purchase(new org.json.JSONObject().put("productId", params.getSku()).put("purchaseToken", token).toString(), "");
        } catch (org.json.JSONException e) {
          throw new IllegalStateException(e);
        }
        owned.put(token, new Object[]{params.getSkuType(), purchase});
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase)));
        return BillingResponse.OK;
      }
      // The purchase screen "opens" and the user leaves it without paying.
      mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
      return BillingResponse.OK;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
      int code = !isReady() ? BillingResponse.SERVICE_DISCONNECTED
          : TextUtils.isEmpty(params.getSkuType()) || params.getSkusList() == null ? BillingResponse.DEVELOPER_ERROR
          : BillingResponse.OK;
      java.util.List<SkuDetails> details = null;
      if (code == BillingResponse.OK) {
        details = new java.util.ArrayList<>();
        for (String sku : params.getSkusList()) {
          try {
            details.add(new SkuDetails(new org.json.JSONObject().put("productId", sku).put("type", params.getSkuType())
                .put("title", sku).toString()));
          } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
          }
        }
      }
      java.util.List<SkuDetails> answer = details;
      mainHandler.post(() -> listener.onSkuDetailsResponse(code, answer));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
      if (!isReady()) {
        return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
      }
      if (TextUtils.isEmpty(skuType)) {
        return new Purchase.PurchasesResult(BillingResponse.DEVELOPER_ERROR, null);
      }
      java.util.List<Purchase> purchases = new java.util.ArrayList<>();
      for (Object[] o : owned.values()) if (skuType.equals(o[0])) purchases.add((Purchase) o[1]);
      return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
    }

    @Override
    public void consumeAsync(String purchaseToken, ConsumeResponseListener listener) {
      int code = !isReady() ? BillingResponse.SERVICE_DISCONNECTED
          : TextUtils.isEmpty(purchaseToken) ? BillingResponse.DEVELOPER_ERROR
          : owned.remove(purchaseToken) != null ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
      mainHandler.post(() -> listener.onConsumeResponse(code, purchaseToken));
    }
  }
}
