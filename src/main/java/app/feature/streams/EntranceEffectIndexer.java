/*
 * Indexes an entrance-effect list response into a map from effect id to effect. This lets later
 * lookups and prefetching work by id.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.EntranceEffectInfo;
import com.galtedor.bora.api.client.model.EntranceEffectInfoList;

import java.util.List;

public final class EntranceEffectIndexer<T, R> implements io.reactivex.functions.Function<T, R> {

  public static final EntranceEffectIndexer INSTANCE = new EntranceEffectIndexer<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T list) {
    if (list == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "list");
      throw null;
    }
    List<EntranceEffectInfo> items = ((EntranceEffectInfoList) list).getItems();
    // The map is sized to the item count up front, so filling it does not cause it to grow.
    androidx.collection.SimpleArrayMap indexedList = new androidx.collection.ArrayMap<>(items.size());
    for (EntranceEffectInfo item : items) {
      // If two items share an id, the later item overwrites the earlier one. A list of three items
      // with ids 5, 7, 5 therefore yields two entries.
      indexedList.put(item.getEntranceEffectId(), item);
    }
    return (R) indexedList;
  }
}
