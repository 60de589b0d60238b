/*
 * Injection provider that returns a new ViewListPresenter on every get; only the provider itself
 * is shared, through InstanceHolder.
 */
package app.live.room;

public final class SingletonProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override
    public Object get() {
        return new ViewListPresenter();
    }
}
