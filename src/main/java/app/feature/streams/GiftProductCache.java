/*
 * Keeps the diamond gift catalogue in a ManualCache whose loader calls
 * LiveRoomApi.listDiamondGiftItems and turns the reply into an id-keyed map through
 * GiftProductMapper. After each successful load, the loader passes that map to
 * GiftEffectPrefetcher. clearCache and getGiftProduct act on the same productsStream that
 * CacheRefreshCallable clears and observes.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.GiftProductInfo;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import app.api.ApiClient;
import app.cache.ManualCache;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GiftProductCache {
    public static final GiftProductCache INSTANCE = new GiftProductCache();
    public static final ManualCache<Map<String, GiftProductInfo>> productsStream =
            new ManualCache<>((Function1) ProductListLoader.INSTANCE);

    public static final class ProductListLoader extends Lambda<Observable<Map<String, ? extends GiftProductInfo>>> implements Function1<Boolean, Observable<Map<String, ? extends GiftProductInfo>>> {
        public static final ProductListLoader INSTANCE = new ProductListLoader();

        public ProductListLoader() {
            super(1);
        }

        @Override
        public Observable<Map<String, ? extends GiftProductInfo>> invoke(Boolean bool) {
            Single single = ApiClient.createApi(LiveRoomApi.class).listDiamondGiftItems().map(GiftProductMapper.instance);
            GiftEffectPrefetcher prefetcher = GiftEffectPrefetcher.instance;
            return single.doAfterSuccess(prefetcher).toObservable();
        }
    }

    public final void clearCache() {
        productsStream.clear();
    }

    /**
     * Reads only the current value and never starts a load. Returns null when there is none or the id is
     * absent.
     */
    public final GiftProductInfo getGiftProduct(String str) {
        Map<String, GiftProductInfo> map = productsStream.currentValue();
        return map != null ? map.get(str) : null;
    }
}
