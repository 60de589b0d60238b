package app.playcenter.dice.state;

/**
 * On subscribe, expands the dice before marking it as playing.
 */
public final class PlayStartConsumer<T> implements q3.a.d0.f {
    @Override
    public void accept(Object obj) {
        q3.a.b0.c disposable = (q3.a.b0.c) obj;
        this.owner.viewModel.setDiceExpanded(true);
        DiceViewModel viewModel = this.owner.viewModel;
        viewModel.isPlayingDelegate.setValue(viewModel, DiceViewModel.properties[3], Boolean.TRUE);
    }

    public final PlayEventMapper owner;

    public PlayStartConsumer(PlayEventMapper playEventMapper) {
        this.owner = playEventMapper;
    }
}
