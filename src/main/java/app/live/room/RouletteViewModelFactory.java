package app.live.room;

public final class RouletteViewModelFactory implements javax.inject.Provider {

    public static final class Holder {
        public static final RouletteViewModelFactory INSTANCE = new RouletteViewModelFactory();
    }

    @Override
    public Object get() {
        // Each get builds a new RouletteViewModel, so instances are never shared.
        return new RouletteViewModel();
    }
}
