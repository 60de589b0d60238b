/*
 * Caches the play-center item list in a ManualCache whose loader fetches
 * PlayCenterApi.getPlayCenter and keeps only the play items through PlayItemsMapper. getPlayItems
 * wraps a PlayItemCacheCallable in Observable.defer. As a result, the optional clear and the call
 * to observeLoader happen at each subscription rather than when getPlayItems is called.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.PlayItemInfo;
import com.galtedor.bora.api.client.service.PlayCenterApi;

import app.api.ApiClient;
import app.cache.ManualCache;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayItemCache {
    public static final PlayItemCache instance = new PlayItemCache();
    public static final ManualCache<List<PlayItemInfo>> playItemsStream = new ManualCache<>((kotlin.jvm.functions.Function1) PlayCenterLoader.INSTANCE);

    public static final class PlayCenterLoader extends Lambda<Observable<List<? extends PlayItemInfo>>> implements Function1<Boolean, Observable<List<? extends PlayItemInfo>>> {
        public static final PlayCenterLoader INSTANCE = new PlayCenterLoader();

        public PlayCenterLoader() {
            super(1);
        }

        @Override
        public Observable<List<? extends PlayItemInfo>> invoke(Boolean bool) {
            return ApiClient.createApi(PlayCenterApi.class).getPlayCenter().map(PlayItemsMapper.instance).toObservable();
        }
    }

    public static final class PlayItemCacheCallable implements Callable {
        public final boolean refresh;

        public PlayItemCacheCallable(boolean z) {
            this.refresh = z;
        }

        @Override
        public Object call() {
            // Clearing comes before observeLoader, so the returned stream is taken from the cache
            // after it was emptied. With refresh false, the cache is observed untouched.
            if (this.refresh) {
                playItemsStream.clear();
            }
            return playItemsStream.observeLoader();
        }
    }

    public final Observable<List<PlayItemInfo>> getPlayItems(boolean z) {
        // Each subscriber triggers its own call, so subscribing twice to getPlayItems(true) clears
        // the cache twice.
        Observable observe = Observable.defer(new PlayItemCacheCallable(z));
        return observe;
    }
}
