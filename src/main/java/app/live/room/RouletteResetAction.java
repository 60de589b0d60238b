package app.live.room;

/**
 * Attached to the roulette request in RoulettePlayCall; clears rouletteActive and notifies only
 * when it actually changes.
 */
public final class RouletteResetAction implements q3.a.d0.a {
    public final RoulettePlayCall playCall;

    public RouletteResetAction(RoulettePlayCall roulettePlayCall) {
        this.playCall = roulettePlayCall;
    }

    @Override
    public final void run() {
        RouletteViewModel viewModel = this.playCall.viewModel;
        if (viewModel.rouletteActive) {
            w3.a.a.a_2 tree = w3.a.a.c;
            Thread.currentThread();
            viewModel.rouletteActive = false;
            viewModel.notifyPropertyChanged(185);
        }
    }
}
