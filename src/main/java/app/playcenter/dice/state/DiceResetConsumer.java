/*
 * Subscription hook that prepares a DiceView for a new roll. It clears the animation timestamp so
 * that DiceAnimationListener records a new start, and it switches the binding's enabled flag off
 * and back on.
 */
package app.playcenter.dice.state;

import com.obbetra.bora.ui.playcenter.dice.DiceView;

/**
 * Resets view state while it starts.
 */

public final class DiceResetConsumer<T> implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {

    @Override
    public void accept(io.reactivex.disposables.Disposable obj) {
        io.reactivex.disposables.Disposable disposable = obj;
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        Thread.currentThread();
        // Zero is the value the listener treats as no start recorded.
        this.view.timestamp = 0L;
        this.view.getBinding().setEnabled(false);
        this.view.getBinding().setEnabled(true);
    }

    public final DiceView view;

    public DiceResetConsumer(DiceView diceView) {
        this.view = diceView;
    }
}
