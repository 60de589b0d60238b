/*
 * Final action of a mapped play that clears the view model's playing flag, whether the play
 * completed, failed or was disposed.
 */
package app.playcenter.dice.state;

public final class PlayEndAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        DiceViewModel viewModel = this.owner.viewModel;
        viewModel.isPlayingDelegate.setValue(viewModel, DiceViewModel.properties[3], Boolean.FALSE);
    }

    public final PlayEventMapper owner;

    public PlayEndAction(PlayEventMapper playEventMapper) {
        this.owner = playEventMapper;
    }
}
