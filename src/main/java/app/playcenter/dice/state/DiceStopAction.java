package app.playcenter.dice.state;

import com.obbetra.bora.ui.playcenter.dice.DiceView;

import app.live.event.message.GameResult;

/**
 * Runs when the roll completes: shows the event's scores, clears the animation start and disables
 * the binding.
 */
public final class DiceStopAction implements q3.a.d0.a {
    @Override
    public final void run() {
        w3.a.a.a_2 logger = w3.a.a.c;
        Thread.currentThread();
        // Scores are applied before the binding is disabled.
        DiceView.applyResult(this.view, this.event.scores);
        this.view.timestamp = 0L;
        DiceView.getBindingOf(this.view).setEnabled(false);
    }

    public final DiceView view;
    public final GameResult.ScoreResult event;

    public DiceStopAction(DiceView diceView, GameResult.ScoreResult scoreResult) {
        this.view = diceView;
        this.event = scoreResult;
    }
}
