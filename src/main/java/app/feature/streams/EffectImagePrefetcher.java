/*
 * Takes the indexed entrance effects and queues their effect images for prefetching in the
 * background worker.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.EntranceEffectInfo;
import com.obbetra.bora.common.worker.PreFetchingWorker;

import java.util.ArrayList;
import java.util.Map;

public final class EffectImagePrefetcher<T> implements io.reactivex.functions.Consumer<T> {

  public static final EffectImagePrefetcher INSTANCE = new EffectImagePrefetcher<>();

  @SuppressWarnings("unchecked")
  @Override
  public void accept(T effects) {
    // values() is a Collection, so the list is presized to the effect count. The 10 is only the
    // fallback for other iterables.
    ArrayList<String> urls = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(((Map) effects).values(), 10));
    for (EntranceEffectInfo effectInfo : ((Map<Long, ? extends EntranceEffectInfo>) effects).values()) {
      urls.add(effectInfo.getEffectImageUrl());
    }
    // A single call enqueues all URLs, in the map's value order.
    PreFetchingWorker.enqueuePrefetch(urls);
  }

}
