/*
 * Turns one map entry of SKU details into a pair of the matching billing Purchase and those SKU
 * details. The purchase is looked up by the entry's key in the map held by the parent
 * EntrySetMapper.
 */
package app.store.premium;

import io.reactivex.functions.Function;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class EntryMapper<T, R> implements Function<Map.Entry<?, ? extends com.android.billingclient.api.SkuDetails>, Pair<com.android.billingclient.api.Purchase, com.android.billingclient.api.SkuDetails>> {

  public final EntrySetMapper mapper;

  public EntryMapper(EntrySetMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Pair<com.android.billingclient.api.Purchase, com.android.billingclient.api.SkuDetails> apply(Map.Entry<?, ? extends com.android.billingclient.api.SkuDetails> entry) {
    if (entry != null) {
      // The key must also be present in the parent's map. A missing or null purchase throws
      // IllegalStateException, which ends the whole stream built by EntrySetMapper. For example,
      // key "a" pairs with entries.get("a").
      Object mapped = mapper.entries.get(entry.getKey());
      if (mapped != null) {
        return new Pair<>((com.android.billingclient.api.Purchase) mapped, entry.getValue());
      }
      throw new IllegalStateException("Required value was null.".toString());
    }
    // A null entry is rejected by Kotlin's parameter null check.
    Intrinsics.checkNotNullParameter(entry, "it");
    throw null;
  }
}
