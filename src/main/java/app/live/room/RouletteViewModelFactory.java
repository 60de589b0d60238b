/*
 * Injection provider whose every get builds a new RouletteViewModel, shared through the Holder
 * singleton.
 */
package app.live.room;

public final class RouletteViewModelFactory implements javax.inject.Provider<RouletteViewModel> {

    public static final class Holder {
        public static final RouletteViewModelFactory INSTANCE = new RouletteViewModelFactory();
    }

    @Override
    public RouletteViewModel get() {
        return new RouletteViewModel();
    }
}
