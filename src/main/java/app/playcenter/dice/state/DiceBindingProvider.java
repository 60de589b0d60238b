/*
 * Zero-argument factory that inflates the dice layout through data binding into the given DiceView
 * and returns the binding.
 */
package app.playcenter.dice.state;

import android.content.Context;
import android.view.LayoutInflater;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.playcenter.dice.DiceView;

import app.ui.binding.ViewDiceBinding;

/**
 * Responsible for providing inflated view binding.
 */

public final class DiceBindingProvider extends kotlin.jvm.internal.Lambda<ViewDiceBinding> implements kotlin.jvm.functions.Function0<ViewDiceBinding> {
    public final DiceView view;

    @Override
    public ViewDiceBinding invoke() {
        Context context = this.view.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(this)");
        // Passing true for attach adds the inflated layout as children of the DiceView, so each
        // call to invoke inflates and attaches another copy.
        return (ViewDiceBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.view_dice, this.view, true);
    }

    public DiceBindingProvider(DiceView diceView) {
        // The 0 passed to the Kotlin lambda base class is its arity, meaning this lambda takes no
        // parameters.
        super(0);
        this.view = diceView;
    }
}
