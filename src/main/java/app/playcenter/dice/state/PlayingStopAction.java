/*
 * Final action of a dice play request that lowers the play-requested flag. Because it runs from
 * doFinally, it runs on success, error or disposal.
 */
package app.playcenter.dice.state;

public final class PlayingStopAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        DiceViewModel viewModel = this.owner.owner;
        viewModel.isPlayRequestedDelegate.setValue(viewModel, DiceViewModel.properties[4], Boolean.FALSE);
    }

    public final PlayDiceCallable owner;

    public PlayingStopAction(PlayDiceCallable playDiceCallable) {
        this.owner = playDiceCallable;
    }
}
