/*
 * Runs as an RxJava completion action that applies a stored rotation to a RouletteView. Kind 0
 * switches the view's layer type off and records the value as rotationAngle. Kind 1 sets the value
 * directly on the container layout from the view's binding.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.obbetra.bora.ui.roulette.RouletteView;

public final class RouletteRotationTask implements io.reactivex.functions.Action {
    public final int kind;
    public final float rotation;
    public final Object view;

    public RouletteRotationTask(int i, float f, Object obj) {
        this.kind = i;
        this.rotation = f;
        this.view = obj;
    }

    public final void run() {
        int i = this.kind;
        if (i == 0) {
            RouletteView rouletteView = (RouletteView) this.view;
            // Layer type 0 is View.LAYER_TYPE_NONE, so any offscreen layer the view had is dropped
            // before the angle is stored.
            rouletteView.setLayerType(0, null);
            rouletteView.rotationAngle = this.rotation;
        } else if (i == 1) {
            RouletteView rouletteView2 = (RouletteView) this.view;
            RelativeLayout relativeLayout = rouletteView2.binding.container;
            relativeLayout.setRotation(this.rotation);
        } else {
            throw null;
        }
    }
}
