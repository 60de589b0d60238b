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
    q3.a.v effects = ApiClient.createApi(ItemStoreApi.class).getEntranceEffects()
        .y(EntranceEffectIndexer.INSTANCE);
    // Prefetches the effect images once the effects arrive.
    EffectImagePrefetcher prefetcher = EffectImagePrefetcher.INSTANCE;
    // Rejects a null callback before the wrapper is built.
    q3.a.e0.b.b.b(prefetcher, "onAfterSuccess is null");
    return new q3.a.e0.e.f.f<>(effects, prefetcher).O();
  }
}
