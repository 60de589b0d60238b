package app.playcenter.dice.state;

import android.view.View;

import com.obbetra.bora.ui.playcenter.dice.DiceView;

/**
 * Invokes callback whenever view's clicked.
 */

public final class DiceClickHandler extends j2.y.d.j_2 implements j2.y.c.l<View, j2.r> {
    public final DiceView view;

    @Override
    public j2.r invoke(View view2) {
        // A null view reaches the throw below, so the callback runs only for a real view.
        if (view2 != null) {
            j2.y.c.a<j2.r> listener = this.view.onPlayClickListener;
            // With no listener set, the click is ignored but the unit result is still returned.
            if (listener != null) {
                j2.r result = (j2.r) listener.invoke();
            }
            return j2.r.a;
        }
        j2.y.d.i.j("it");
        throw null;
    }

    public DiceClickHandler(DiceView diceView) {
        super(1);
        this.view = diceView;
    }
}
