/*
 * On each Unit signal, computes a pixel width from the binding's current view positions.
 */
package app.live.room;

import app.ui.binding.LiveRoomBinding2;

import kotlin.Unit;

import io.reactivex.functions.Function;

public final class ExitButtonOffsetMapper implements Function<Unit, Integer> {
    public final LiveRoomBinding2 binding;
    public final float margin;

    public ExitButtonOffsetMapper(LiveRoomBinding2 binding, float margin) {
        this.binding = binding;
        this.margin = margin;
    }

    /**
     * Example: audience button at x 100, exit button at x 400, width 48 and margin 16 give |100 −
     * 400| − (48 + 16) = 236, truncated to an int.
     */
    @Override
    public Integer apply(Unit it) {
        // Space left between the audience list button and the exit button
        return (int) (Math.abs(binding.audienceListButton.getX() - binding.exitButton.getX()) - (binding.exitButton.getWidth() + margin));
    }
}
