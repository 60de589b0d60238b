package com.android.billingclient.api;

/** Test code only: turns the billing stand-in's paid purchases on or off (and forgets owned items). */
public final class PaidBillingForTests {
  private PaidBillingForTests() {}

  public static void set(boolean paid) {
    BillingClient.paidForTests = paid;
    BillingClient.owned.clear();
  }

  /** A purchase the store finished while the app was away: owned, not yet consumed; its token. */
  public static String own(String sku, String skuType) throws org.json.JSONException {
    String token = "stand-in-" + java.util.UUID.randomUUID();
    BillingClient.owned.put(token, new Object[]{skuType,
        new Purchase(new org.json.JSONObject().put("productId", sku).put("purchaseToken", token).toString(), "")});
    return token;
  }
}
