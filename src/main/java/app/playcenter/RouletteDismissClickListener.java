/*
 * Click listener that dismisses the roulette option dialog fragment it was given, whichever view
 * was clicked.
 */
package app.playcenter;

import android.view.View;

import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;

public final class RouletteDismissClickListener implements View.OnClickListener {
    public final RouletteOptionDialogFragment fragment;

    public RouletteDismissClickListener(RouletteOptionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
    }
}
