/*
 * Runnable that asks the roulette option dialog fragment to focus the first option, index 0, when
 * it runs.
 */
package app.playcenter;

import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;

public final class RouletteOptionDelayedAction implements Runnable {
    public final RouletteOptionDialogFragment fragment;

    public RouletteOptionDelayedAction(RouletteOptionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.focusOption(0);
    }
}
