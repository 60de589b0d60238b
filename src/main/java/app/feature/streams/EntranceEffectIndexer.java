package app.feature.streams;

import com.galtedor.bora.api.client.model.EntranceEffectInfo;
import com.galtedor.bora.api.client.model.EntranceEffectInfoList;

import java.util.List;

/**
 * Indexes entrance effects by id so they can be looked up without scanning the list; null input
 * throws.
 */
public final class EntranceEffectIndexer<T, R> implements q3.a.d0.j_2<T, R> {

  public static final EntranceEffectIndexer INSTANCE = new EntranceEffectIndexer<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T list) {
    if (list == null) {
      j2.y.d.i.j("list");
      throw null;
    }
    List<EntranceEffectInfo> items = ((EntranceEffectInfoList) list).getItems();
    // Sized to the item count. With a duplicate id, the later item replaces the earlier.
    l3.f.h indexedList = new l3.f.a<>(items.size());
    for (EntranceEffectInfo item : items) {
      indexedList.put(item.getEntranceEffectId(), item);
    }
    return (R) indexedList;
  }
}
