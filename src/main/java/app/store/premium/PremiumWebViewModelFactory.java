/*
 * Provider that returns a fresh PremiumWebViewModel on every get; the holder supplies one shared
 * factory instance.
 */
package app.store.premium;

public final class PremiumWebViewModelFactory implements javax.inject.Provider {
    public static final class SingletonHolder {
        public static final PremiumWebViewModelFactory INSTANCE = new PremiumWebViewModelFactory();
    }

    @Override
    public Object get() {
        return new PremiumWebViewModel();
    }
}
