package app.feature.streams;

import java.util.concurrent.Callable;

public final class CacheRefreshCallable<V> implements Callable {
    public final boolean refresh;

    public CacheRefreshCallable(boolean refresh) {
            this.refresh = refresh;
        }

    // Optionally drops the cached gift products before observing them again.
    @Override
    public Object call() {
        // The clear runs on each call, not at construction, so deferred subscriptions clear every
        // time.
        if (this.refresh) {
            GiftProductCache.productsStream.clear();
        }
        return GiftProductCache.productsStream.observeLoader();
    }
}
