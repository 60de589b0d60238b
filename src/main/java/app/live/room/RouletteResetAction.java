/*
 * doFinally action for a roulette play call that clears the view model's active flag and notifies
 * binding property 185, only when the flag is still set.
 */
package app.live.room;

public final class RouletteResetAction implements io.reactivex.functions.Action {
    public final RoulettePlayCall playCall;

    public RouletteResetAction(RoulettePlayCall roulettePlayCall) {
        this.playCall = roulettePlayCall;
    }

    @Override
    public final void run() {
        RouletteViewModel viewModel = this.playCall.viewModel;
        // Skipping an already cleared flag avoids an extra property change notification.
        if (viewModel.rouletteActive) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
            Thread.currentThread();
            viewModel.rouletteActive = false;
            viewModel.notifyPropertyChanged(185);
        }
    }
}
