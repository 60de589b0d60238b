/*
 * Maps a connected ClientWithEvents to an Observable of the purchases already recorded for one SKU
 * type, or to an error.
 */
package app.billing;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import io.reactivex.Observable;
import io.reactivex.functions.Function;


import java.util.List;

public final class PurchasesQueryMapper<T, R> implements Function {

  public final String skuType;

  @Override public Object apply(Object o) {
    BillingRepository.ClientWithEvents init = (BillingRepository.ClientWithEvents) o;
    BillingClient billingClient = init.billingClient;
    String type = skuType;
    // queryPurchases is called synchronously inside apply; code 0 yields the list as a single
    // item, and any other code, e.g. 6, yields an error holding BillingException(6).
    Purchase.PurchasesResult result = billingClient.queryPurchases(type);
    Purchase.PurchasesResult purchasesResult = result;
    List purchases = purchasesResult.getPurchasesList();
    return purchasesResult.getResponseCode() != 0 ? Observable.error(new BillingException(purchasesResult.getResponseCode()))
        : Observable.just(purchases);
  }

  public PurchasesQueryMapper(String skuType) {
    this.skuType = skuType;
  }
}
