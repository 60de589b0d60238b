/*
 * Forwards a click to the roulette view's play listener and ignores the clicked View; nothing
 * happens when no listener is set.
 */
package app.ui.roulette;

import android.view.View;

import com.obbetra.bora.ui.roulette.RouletteView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouletteClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final RouletteView rouletteView;

    public RouletteClickListener(RouletteView rouletteView) {
        super(1);
        this.rouletteView = rouletteView;
    }

    @Override
    public Unit invoke(View it) {
        // The field is read on each click, so a listener assigned after construction is still
        // used.
        Function0<Unit> listener = this.rouletteView.onPlayClickListener;
        if (listener != null) {
            listener.invoke();
        }
        return Unit.INSTANCE;
    }
}
