package unnamed;

import android.view.View;

import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;

import app.playcenter.dice.state.DiceAnimation;

public final class DiceOptionClickListener implements View.OnClickListener {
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
                if (DiceOptionDialogFragment.getViewModelOf((DiceOptionDialogFragment) this.target).getDiceAnimation() == (kind = DiceAnimation.SINGLE)) return;
                ((DiceOptionDialogFragment) this.target).getViewModel().setDiceAnimation(kind);
                DiceOptionDialogFragment.getBinding((DiceOptionDialogFragment) this.target).diceOptions.j();
                return;
            }
            case 1: {
                if (DiceOptionDialogFragment.getViewModelOf((DiceOptionDialogFragment) this.target).getDiceAnimation() == (kind = DiceAnimation.DOUBLE)) return;
                ((DiceOptionDialogFragment) this.target).getViewModel().setDiceAnimation(kind);
                DiceOptionDialogFragment.getBinding((DiceOptionDialogFragment) this.target).diceOptions.j();
                return;
            }
            case 2: 
        }
        ((DiceOptionDialogFragment) this.target).v();
    }

    public DiceOptionClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
