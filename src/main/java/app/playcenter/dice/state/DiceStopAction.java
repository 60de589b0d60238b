/*
 * Completion action for a dice roll on a DiceView. It shows the final scores of the given result,
 * clears the animation timestamp so the next animated image starts a new run, and disables the
 * binding.
 */
package app.playcenter.dice.state;

import com.obbetra.bora.ui.playcenter.dice.DiceView;

import app.live.event.message.GameResult;

public final class DiceStopAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        Thread.currentThread();
        this.view.setResult(this.event.scores);
        this.view.timestamp = 0L;
        this.view.getBinding().setEnabled(false);
    }

    public final DiceView view;
    /**
     * The score event whose scores become the displayed result.
     */
    public final GameResult.ScoreResult event;

    public DiceStopAction(DiceView diceView, GameResult.ScoreResult scoreResult) {
        this.view = diceView;
        this.event = scoreResult;
    }
}
