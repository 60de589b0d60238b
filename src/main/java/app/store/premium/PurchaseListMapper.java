package app.store.premium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.billing.RxBillingClient;

public final class PurchaseListMapper<T, R> implements io.reactivex.functions.Function {
   public final String developerPayload;
   public final RxBillingClient billingClient;

   public PurchaseListMapper(String developerPayload, RxBillingClient billingClient) {
      this.developerPayload = developerPayload;
      this.billingClient = billingClient;
   }

   @Override
   public Object apply(Object o) {
      List purchaseList = (List) o;
      purchaseList.size();
      com.android.billingclient.api.SkuDetailsParams.b paramsBuilder = com.android.billingclient.api.SkuDetailsParams.a();
      // SKU ids come from each purchase's productId JSON field, in list order.
      ArrayList<String> skus = new ArrayList<>(q3.a.h0.a.H(purchaseList, 10));
      Iterator iterator = purchaseList.iterator();
      while (iterator.hasNext()) {
         skus.add(((com.android.billingclient.api.Purchase) iterator.next()).c.optString("productId"));
      }
      paramsBuilder.b(skus);
      // Receives the purchase type string passed in by BillingRepository.
      paramsBuilder.a = this.developerPayload;
      com.android.billingclient.api.SkuDetailsParams params = paramsBuilder.a();
      int capacity = q3.a.h0.a.S2(q3.a.h0.a.H(purchaseList, 10));
      // Capacity never drops below 16.
      int initialCapacity = capacity < 16 ? 16 : capacity;
      // LinkedHashMap keeps purchase order. If two purchases share a productId, the later one
      // replaces the earlier.
      HashMap purchasesBySku = new LinkedHashMap<>(initialCapacity);
      Iterator purchaseIterator = purchaseList.iterator();
      while (purchaseIterator.hasNext()) {
         Object purchase = purchaseIterator.next();
         purchasesBySku.put(((com.android.billingclient.api.Purchase) purchase).c.optString("productId"), purchase);
      }
      // SKU details are matched to purchases through this productId map.
      return this.billingClient.querySkuDetailsMap(params).v(new SkuDetailsPairMapper<>(purchasesBySku));
   }
}
