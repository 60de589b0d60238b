/*
 * Turns a list of purchases into a SKU details query and a SKU-to-purchase map. It then hands both
 * to EntrySetMapper through querySkuDetailsMap.
 */
package app.store.premium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.billing.BillingRepository;

public final class PurchaseListMapper<T, R> implements io.reactivex.functions.Function {
   public final String developerPayload;
   public final BillingRepository billingClient;

   public PurchaseListMapper(String developerPayload, BillingRepository billingClient) {
      this.developerPayload = developerPayload;
      this.billingClient = billingClient;
   }

   @Override
   public Object apply(Object o) {
      List purchaseList = (List) o;
      purchaseList.size();
      com.android.billingclient.api.SkuDetailsParams.Builder paramsBuilder = com.android.billingclient.api.SkuDetailsParams.newBuilder();
      // One SKU per purchase, in list order. Duplicate SKUs stay in the query list. An empty
      // purchase list gives an empty query.
      ArrayList<String> skus = new ArrayList<>(purchaseList.size());
      Iterator iterator = purchaseList.iterator();
      while (iterator.hasNext()) {
         skus.add(((com.android.billingclient.api.Purchase) iterator.next()).getSku());
      }
      paramsBuilder.setSkusList(skus);
      // The value passed in as developerPayload is what becomes the query's SKU type.
      paramsBuilder.setType(this.developerPayload);
      com.android.billingclient.api.SkuDetailsParams params = paramsBuilder.build();
      // A LinkedHashMap keeps purchase order. mapCapacity sizes it so that n entries fit without
      // rehashing.
      HashMap purchasesBySku = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(purchaseList.size()));
      Iterator purchaseIterator = purchaseList.iterator();
      while (purchaseIterator.hasNext()) {
         Object purchase = purchaseIterator.next();
         // When two purchases share a SKU, the later one replaces the earlier value but keeps the
         // first key position.
         purchasesBySku.put(((com.android.billingclient.api.Purchase) purchase).getSku(), purchase);
      }
      return this.billingClient.querySkuDetailsMap(params).flatMapObservable(new EntrySetMapper<>(purchasesBySku));
   }
}
