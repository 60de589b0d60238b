/*
 * Builds a rectangle from the origin to the background view's current width and height, creating a
 * new RectF on each call.
 */
package app.ui.roulette;

import android.graphics.RectF;

import com.obbetra.bora.ui.roulette.RouletteBackgroundView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RouletteBoundsFactory extends Lambda<RectF> implements Function0<RectF> {
    public final RouletteBackgroundView backgroundView;

    public RouletteBoundsFactory(RouletteBackgroundView backgroundView) {
        super(0);
        this.backgroundView = backgroundView;
    }

    @Override
    public final RectF invoke() {
        // The sizes are read at call time, so before layout both are zero and the rectangle is
        // empty.
        return new RectF(0.0f, 0.0f, (float) this.backgroundView.getWidth(), (float) this.backgroundView.getHeight());
    }
}
