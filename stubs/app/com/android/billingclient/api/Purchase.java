// Stand-in for Google Play Billing Library 1.x (com.android.billingclient, not served): a purchase read from its JSON (the stand-in client never makes one).
package com.android.billingclient.api;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
  public static class PurchasesResult {
    private final int responseCode;
    private final List<Purchase> purchaseList;

    public PurchasesResult(int responseCode, List<Purchase> purchasesList) {
      this.responseCode = responseCode;
      this.purchaseList = purchasesList;
    }

    public int getResponseCode() {
      return responseCode;
    }

    public List<Purchase> getPurchasesList() {
      return purchaseList;
    }
  }

  private final JSONObject parsedJson;

  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    this.parsedJson = new JSONObject(jsonPurchaseInfo);
  }

  public String getSku() {
    return parsedJson.optString("productId");
  }

  public String getPurchaseToken() {
    return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
  }
}
