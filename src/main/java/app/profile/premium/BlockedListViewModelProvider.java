package app.profile.premium;

public final class BlockedListViewModelProvider implements r3.a.a {

    public static final class SingletonHolder {
        public static final BlockedListViewModelProvider INSTANCE = new BlockedListViewModelProvider();
    }

    @Override
    public final BlockedListViewModel get() {
        return new BlockedListViewModel();
    }
}
