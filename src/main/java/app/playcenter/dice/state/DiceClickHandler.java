/*
 * Click callback for a DiceView that forwards each click to the view's optional onPlayClick hook.
 */
package app.playcenter.dice.state;

import android.view.View;

import com.obbetra.bora.ui.playcenter.dice.DiceView;

/**
 * Invokes callback whenever view's clicked.
 */

public final class DiceClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final DiceView view;

    @Override
    public kotlin.Unit invoke(View view2) {
        if (view2 != null) {
            // The hook is read when the click happens, so setting or clearing it after
            // construction takes effect. A null hook makes the click do nothing.
            kotlin.jvm.functions.Function0<kotlin.Unit> listener = this.view.onPlayClick;
            if (listener != null) {
                kotlin.Unit result = (kotlin.Unit) listener.invoke();
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "it");
        throw null;
    }

    public DiceClickHandler(DiceView diceView) {
        // Arity 1, for the single View argument.
        super(1);
        this.view = diceView;
    }
}
