/*
 * Shows the winning option. When accept receives a Disposable, it puts the option's name into the
 * win text and makes the win frame visible. The Disposable is unused, and both views are taken
 * from the roulette view's binding at call time.
 */
package app.ui.roulette;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtedor.bora.api.client.model.RouletteOptionInfo;
import com.obbetra.bora.ui.roulette.RouletteView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class WinOptionBinder<T> implements Consumer<Disposable> {
    public final RouletteView this$0;
    public final RouletteOptionInfo $option;

    public WinOptionBinder(RouletteView rouletteView, RouletteOptionInfo rouletteOptionInfo) {
        this.this$0 = rouletteView;
        this.$option = rouletteOptionInfo;
    }

    @Override
    public final void accept(Disposable it) {
        TextView textView = this.this$0.binding.winOptionText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.winOptionText");
        textView.setText(this.$option.getName());
        FrameLayout frameLayout = this.this$0.binding.winOption;
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.winOption");
        // 0 is View.VISIBLE; WinOptionHider sets the same frame back to 8, View.GONE.
        frameLayout.setVisibility(0);
    }
}
