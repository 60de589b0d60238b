package app.feature.streams;

import com.galtedor.bora.api.client.model.EntranceEffectInfo;
import com.galtedor.bora.api.client.service.ItemStoreApi;

import java.util.Map;

import app.api.ApiClient;

public final class EntranceEffectStreamSource extends j2.y.d.j_2 implements j2.y.c.l<Boolean, q3.a.p<Map<Long, ? extends EntranceEffectInfo>>> {

  public static final EntranceEffectStreamSource INSTANCE = new EntranceEffectStreamSource();

  public EntranceEffectStreamSource() {
    super(1);
  }

  @Override
  public q3.a.p<Map<Long, ? extends EntranceEffectInfo>> invoke(Boolean loggedIn) {
    q3.a.v effects = ApiClient.createApi(ItemStoreApi.class).getEntranceEffects()
        .y(EntranceEffectIndexer.INSTANCE);
    // Prefetches the effect images once the effects arrive.
    EffectImagePrefetcher prefetcher = EffectImagePrefetcher.INSTANCE;
    // Rejects a null callback before the wrapper is built.
    q3.a.e0.b.b.b(prefetcher, "onAfterSuccess is null");
    return new q3.a.e0.e.f.f<>(effects, prefetcher).O();
  }
}
