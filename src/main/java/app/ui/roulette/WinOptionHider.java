/*
 * Hides the roulette view's win option frame when run, undoing the visibility that WinOptionBinder
 * sets.
 */
package app.ui.roulette;

import android.widget.FrameLayout;

import com.obbetra.bora.ui.roulette.RouletteView;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class WinOptionHider implements Action {
    public final RouletteView this$0;

    public WinOptionHider(RouletteView rouletteView) {
        this.this$0 = rouletteView;
    }

    @Override
    public final void run() {
        FrameLayout frameLayout = this.this$0.binding.winOption;
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.winOption");
        // 8 is View.GONE, so the frame also stops taking layout space.
        frameLayout.setVisibility(8);
    }
}
