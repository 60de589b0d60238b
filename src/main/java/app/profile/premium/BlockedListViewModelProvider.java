/*
 * Injection provider that returns a new BlockedListViewModel on every get call. The nested holder
 * keeps one shared provider instance.
 */
package app.profile.premium;

public final class BlockedListViewModelProvider implements javax.inject.Provider {

    public static final class SingletonHolder {
        public static final BlockedListViewModelProvider INSTANCE = new BlockedListViewModelProvider();
    }

    @Override
    public final BlockedListViewModel get() {
        return new BlockedListViewModel();
    }
}
