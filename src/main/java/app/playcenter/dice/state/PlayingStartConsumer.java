/*
 * Subscription hook of a dice play request that raises the view model's play-requested flag.
 * PlayingStopAction lowers it again when the request ends.
 */
package app.playcenter.dice.state;

public final class PlayingStartConsumer<T> implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
        DiceViewModel viewModel = this.owner.owner;
        viewModel.isPlayRequestedDelegate.setValue(viewModel, DiceViewModel.properties[4], Boolean.TRUE);
    }

    public final PlayDiceCallable owner;

    public PlayingStartConsumer(PlayDiceCallable playDiceCallable) {
        this.owner = playDiceCallable;
    }
}
