package app.store.premium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.billing.RxBillingClient;

public final class PurchaseListMapper<T, R> implements q3.a.d0.j_2 {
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
      j.d.a.a.v.b paramsBuilder = j.d.a.a.v.a();
      // SKU ids come from each purchase's productId JSON field, in list order.
      ArrayList<String> skus = new ArrayList<>(q3.a.h0.a.H(purchaseList, 10));
      Iterator iterator = purchaseList.iterator();
      while (iterator.hasNext()) {
         skus.add(((j.d.a.a.s) iterator.next()).c.optString("productId"));
      }
      paramsBuilder.b(skus);
      // Receives the purchase type string passed in by BillingRepository.
      paramsBuilder.a = this.developerPayload;
      j.d.a.a.v params = paramsBuilder.a();
      int capacity = q3.a.h0.a.S2(q3.a.h0.a.H(purchaseList, 10));
      // Capacity never drops below 16.
      int initialCapacity = capacity < 16 ? 16 : capacity;
      // LinkedHashMap keeps purchase order. If two purchases share a productId, the later one
      // replaces the earlier.
      HashMap purchasesBySku = new LinkedHashMap<>(initialCapacity);
      Iterator purchaseIterator = purchaseList.iterator();
      while (purchaseIterator.hasNext()) {
         Object purchase = purchaseIterator.next();
         purchasesBySku.put(((j.d.a.a.s) purchase).c.optString("productId"), purchase);
      }
      // SKU details are matched to purchases through this productId map.
      return this.billingClient.querySkuDetailsMap(params).v(new SkuDetailsPairMapper<>(purchasesBySku));
   }
}
