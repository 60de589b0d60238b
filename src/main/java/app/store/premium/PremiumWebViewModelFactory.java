package app.store.premium;

/**
 * One shared factory. Each get() call builds a new view model.
 */
public final class PremiumWebViewModelFactory implements r3.a.a {
    public static final class SingletonHolder {
        public static final PremiumWebViewModelFactory INSTANCE = new PremiumWebViewModelFactory();
    }

    @Override
    public Object get() {
        return new PremiumWebViewModel();
    }
}
