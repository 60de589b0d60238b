package app.playcenter.dice.state;

import android.content.Context;
import android.view.LayoutInflater;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.playcenter.dice.DiceView;

import app.databinding.ViewDiceBinding;

/**
 * Responsible for providing inflated view binding.
 */

public final class DiceBindingProvider extends j2.y.d.j_2 implements j2.y.c.a<ViewDiceBinding> {
    public final DiceView view;

    /**
     * Inflates view_dice from the view's own context, with the view itself as the parent.
     */
    @Override
    public ViewDiceBinding invoke() {
        Context context = this.view.getContext();
        j2.y.d.i.b(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        j2.y.d.i.b(from, "LayoutInflater.from(this)");
        return (ViewDiceBinding) l3.m.g.d(from, R.layout.view_dice, this.view, true);
    }

    public DiceBindingProvider(DiceView diceView) {
        super(0);
        this.view = diceView;
    }
}
