package app.playcenter.dice.state;

import com.obbetra.bora.ui.playcenter.dice.DiceView;

/**
 * Resets view state while it starts.
 */

public final class DiceResetConsumer<T> implements q3.a.d0.f {

    /**
     * Runs on subscribe: clears the animation start so the next loaded image becomes the new
     * start.
     */
    @Override
    public void accept(Object obj) {
        q3.a.b0.c disposable = (q3.a.b0.c) obj;
        w3.a.a.a_2 logger = w3.a.a.c;
        Thread.currentThread();
        this.view.timestamp = 0L;
        // Off then on, with true last, so the binding always ends enabled.
        DiceView.getBindingOf(this.view).setEnabled(false);
        DiceView.getBindingOf(this.view).setEnabled(true);
    }

    public final DiceView view;

    public DiceResetConsumer(DiceView diceView) {
        this.view = diceView;
    }
}
