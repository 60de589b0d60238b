/*
 * Switches the roulette view to a hardware layer each time accept receives a Disposable; the
 * Disposable itself is ignored.
 */
package app.ui.roulette;

import com.obbetra.bora.ui.roulette.RouletteView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LayerTypeSetter<T> implements Consumer<Disposable> {
    public final RouletteView rouletteView;

    public LayerTypeSetter(RouletteView rouletteView2) {
        this.rouletteView = rouletteView2;
    }

    @Override
    public final void accept(Disposable it) {
        // 2 = View.LAYER_TYPE_HARDWARE
        this.rouletteView.setLayerType(2, null);
    }
}
