// Stand-in for Google Play Billing Library 1.x (com.android.billingclient, not served): product details read from their JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  /**
   * Only the parsed JSON is kept; the library also keeps the source text, returned by
   * getOriginalJson, which is absent here.
   */
  private final JSONObject parsedJson;

  public SkuDetails(String jsonSkuDetails) throws JSONException {
    this.parsedJson = new JSONObject(jsonSkuDetails);
  }

  public String getSku() {
    return parsedJson.optString("productId");
  }

  public String getType() {
    return parsedJson.optString("type");
  }

  public String getPrice() {
    return parsedJson.optString("price");
  }

  public long getPriceAmountMicros() {
    return parsedJson.optLong("price_amount_micros");
  }

  public String getPriceCurrencyCode() {
    return parsedJson.optString("price_currency_code");
  }

  public String getTitle() {
    return parsedJson.optString("title");
  }

  public String getDescription() {
    return parsedJson.optString("description");
  }

  public String getSubscriptionPeriod() {
    return parsedJson.optString("subscriptionPeriod");
  }
}
