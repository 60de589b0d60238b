package app.live.room;

public final class RouletteViewModelFactory implements r3.a.a {

    public static final class Holder {
        public static final RouletteViewModelFactory INSTANCE = new RouletteViewModelFactory();
    }

    @Override
    public Object get() {
        // Each get builds a new RouletteViewModel, so instances are never shared.
        return new RouletteViewModel();
    }
}
