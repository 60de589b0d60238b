/*
 * Used by getSkuDetails to reduce a one-SKU query map to its value.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.functions.Function;

import java.util.Map;

// Picks the first SKU details of the queried map.
public final class SkuDetailsSelector<T, R> implements Function<Map<String, SkuDetails>, SkuDetails> {

  public static final SkuDetailsSelector INSTANCE = new SkuDetailsSelector();

  @Override public SkuDetails apply(Map<String, SkuDetails> it) {
    // Kotlin's first throws NoSuchElementException on an empty map, which fails the Single.
    return (SkuDetails) kotlin.collections.CollectionsKt.first(it.values());
  }
}
