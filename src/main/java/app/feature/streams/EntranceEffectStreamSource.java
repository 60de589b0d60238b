/*
 * Builds the entrance-effect stream for its cache. It fetches the effects from the item store,
 * indexes them by id, and queues their images for prefetching.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.EntranceEffectInfo;
import com.galtedor.bora.api.client.service.ItemStoreApi;

import java.util.Map;

import app.api.ApiClient;

public final class EntranceEffectStreamSource extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<Map<Long, ? extends EntranceEffectInfo>>> implements kotlin.jvm.functions.Function1<Boolean, io.reactivex.Observable<Map<Long, ? extends EntranceEffectInfo>>> {

  public static final EntranceEffectStreamSource INSTANCE = new EntranceEffectStreamSource();

  public EntranceEffectStreamSource() {
    super(1);
  }

  @Override
  public io.reactivex.Observable<Map<Long, ? extends EntranceEffectInfo>> invoke(Boolean loggedIn) {
    io.reactivex.Single effects = ApiClient.createApi(ItemStoreApi.class).getEntranceEffects()
        .map(EntranceEffectIndexer.INSTANCE);
    // Prefetches the effect images once the effects arrive.
    EffectImagePrefetcher prefetcher = EffectImagePrefetcher.INSTANCE;
    // doAfterSuccess runs the prefetcher only after the map has been delivered downstream.
    // Prefetching therefore never delays delivery, and a failed request queues nothing.
    return effects.doAfterSuccess(prefetcher).toObservable();
  }
}
