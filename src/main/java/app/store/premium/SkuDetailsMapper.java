/*
 * Joins billing-client SKU details with the server's product list, building a map from SKU id to
 * StoreProductInfo in the same order as the input map. Every SKU must have a matching product.
 */
package app.store.premium;

import com.galtedor.bora.api.client.model.GooglePlayProductInfo;
import com.galtedor.bora.api.client.model.GooglePlayProductInfoList;
import com.obbetra.bora.ui.store.model.SkuDetailsInfo;
import com.obbetra.bora.ui.store.model.StoreProductInfo;

import io.reactivex.functions.Function;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsMapper<T, R> implements Function<Map<String, ? extends com.android.billingclient.api.SkuDetails>, Map<String, ? extends StoreProductInfo>> {

  public final GooglePlayProductInfoList products;

  public SkuDetailsMapper(GooglePlayProductInfoList products) {
    this.products = products;
  }

  @Override
  public Map<String, StoreProductInfo> apply(Map<String, ? extends com.android.billingclient.api.SkuDetails> response) {
    if (response != null) {
      // mapCapacity sizes the LinkedHashMap so that response.size() entries fit without rehashing.
      // Insertion order follows the input map.
      Map<String, StoreProductInfo> productDetailsMap = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(response.size()));
      outer:
      for (Map.Entry<String, ? extends com.android.billingclient.api.SkuDetails> entry : response.entrySet()) {
        String key = entry.getKey();
        com.android.billingclient.api.SkuDetails value = entry.getValue();
        SkuDetailsInfo skuDetailsInfo = SkuDetailsInfo.Companion.from(value);
        // Linear search of the server products for one whose productId equals the key; the first
        // match wins. For example, keys {"a","b"} with products [a, b] yield a→(details a, product
        // a) and b→(details b, product b).
        for (GooglePlayProductInfo product : products.getProducts()) {
          if (Intrinsics.areEqual(product.getProductId(), entry.getKey())) {
            productDetailsMap.put(key, new StoreProductInfo(skuDetailsInfo, product));
            continue outer;
          }
        }
        // A SKU with no matching product aborts the whole mapping with NoSuchElementException, so
        // no partial map is returned.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
      }
      return productDetailsMap;
    } else {
      Intrinsics.checkNotNullParameter(null, "response");
      throw null;
    }
  }
}
