/*
 * Subscription hook of a mapped play that expands the dice and then sets the playing flag.
 * PlayEndAction later clears only the playing flag, so the dice stays expanded.
 */
package app.playcenter.dice.state;

public final class PlayStartConsumer<T> implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
        this.owner.viewModel.setDiceExpanded(true);
        DiceViewModel viewModel = this.owner.viewModel;
        viewModel.isPlayingDelegate.setValue(viewModel, DiceViewModel.properties[3], Boolean.TRUE);
    }

    public final PlayEventMapper owner;

    public PlayStartConsumer(PlayEventMapper playEventMapper) {
        this.owner = playEventMapper;
    }
}
