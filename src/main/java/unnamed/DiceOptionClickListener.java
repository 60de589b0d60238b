/*
 * Handles the buttons of the dice option dialog, with `kind` choosing the button. Kinds 0 and 1
 * store the single or double dice type on the dialog's view model and then redraw the dialog's
 * binding so the new choice shows. Kind 2 closes the dialog.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;

import app.playcenter.dice.state.DiceAnimation;

public final class DiceOptionClickListener implements View.OnClickListener {
    /**
     * Always a `DiceOptionDialogFragment` at run time; it is kept as `Object` and cast each time a
     * branch uses it.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View v) {
        DiceAnimation kind = null;
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                // Picking the type that is already selected returns here, so the view model is not
                // written and the binding is not redrawn. The comparison also assigns `kind`,
                // which the next line reuses.
                if (((DiceOptionDialogFragment) this.target).getViewModel().getDiceType() == (kind = DiceAnimation.SINGLE)) return;
                ((DiceOptionDialogFragment) this.target).getViewModel().setDiceType(kind);
                ((DiceOptionDialogFragment) this.target).getBinding().invalidateAll();
                return;
            }
            case 1: {
                if (((DiceOptionDialogFragment) this.target).getViewModel().getDiceType() == (kind = DiceAnimation.DOUBLE)) return;
                ((DiceOptionDialogFragment) this.target).getViewModel().setDiceType(kind);
                ((DiceOptionDialogFragment) this.target).getBinding().invalidateAll();
                return;
            }
            // Kind 2 drops out of the switch to the dismiss call below. Any other value hits
            // `throw null` and raises a NullPointerException.
            case 2: 
        }
        ((DiceOptionDialogFragment) this.target).dismiss();
    }

    public DiceOptionClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
