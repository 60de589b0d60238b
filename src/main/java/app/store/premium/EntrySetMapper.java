/*
 * Expands a map of SKU details into an Observable that emits one (Purchase, SkuDetails) pair per
 * entry, in the map's iteration order. Each entry goes through EntryMapper, which reads the
 * purchases held in entries.
 */
package app.store.premium;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class EntrySetMapper<T, R> implements Function<Map<?, ? extends com.android.billingclient.api.SkuDetails>, Observable<? extends Pair<com.android.billingclient.api.Purchase, com.android.billingclient.api.SkuDetails>>> {

  /**
   * Purchases keyed the same way as the incoming SKU map, read by each EntryMapper.
   */
  public final Map entries;

  public EntrySetMapper(Map entries) {
    this.entries = entries;
  }

  @Override
  public Observable apply(Map it) {
    if (it != null) {
      return Observable.fromIterable(it.entrySet()).map(new EntryMapper(this));
    }
    Intrinsics.checkNotNullParameter(it, "it");
    throw null;
  }
}
