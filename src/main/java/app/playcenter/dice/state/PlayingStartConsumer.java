package app.playcenter.dice.state;

/**
 * Sets isPlayRequested to true when the play request is subscribed, before any response arrives.
 */
public final class PlayingStartConsumer<T> implements q3.a.d0.f {
    @Override
    public void accept(Object obj) {
        q3.a.b0.c disposable = (q3.a.b0.c) obj;
        DiceViewModel viewModel = this.owner.owner;
        viewModel.isPlayRequestedDelegate.setValue(viewModel, DiceViewModel.properties[4], Boolean.TRUE);
    }

    public final PlayDiceCallable owner;

    public PlayingStartConsumer(PlayDiceCallable playDiceCallable) {
        this.owner = playDiceCallable;
    }
}
