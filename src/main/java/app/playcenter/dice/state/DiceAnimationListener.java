/*
 * Fresco controller listener that keeps a DiceView's animated dice in step with elapsed time. The
 * first animated image to be set records the start time in the view's timestamp. Each later image
 * is advanced by the time passed since then, so an animation that is set again resumes instead of
 * restarting. DiceResetConsumer and DiceStopAction reset the timestamp to zero, so the next image
 * begins a new run.
 */
package app.playcenter.dice.state;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;

import com.obbetra.bora.ui.playcenter.dice.DiceView;

public final class DiceAnimationListener extends com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {

    @Override
    public void onFinalImageSet(String str, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        Thread.currentThread();
        // Images that are not AnimatedDrawable2 instances are ignored and leave the timestamp
        // unchanged.
        com.facebook.fresco.animation.drawable.AnimatedDrawable2 animatedDrawable = (com.facebook.fresco.animation.drawable.AnimatedDrawable2) (!(animatable instanceof com.facebook.fresco.animation.drawable.AnimatedDrawable2) ? null : animatable);
        if (animatedDrawable != null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // The first image marks the start; later ones continue from the time elapsed since then.
            if (this.view.timestamp == 0L) {
                this.view.timestamp = uptimeMillis;
                return;
            }
            timber.log.Timber.Tree logger2 = timber.log.Timber.asTree();
            // The offset is capped at one loop. For example, with a start at 1000 ms uptime and a
            // 1500 ms loop, a call at 1800 gives an offset of 800, while a call at 4000 gives
            // 3000, which is capped to 1500.
            animatedDrawable.setFrameSchedulingOffsetMs(kotlin.ranges.RangesKt.coerceAtMost(uptimeMillis - this.view.timestamp, animatedDrawable.getLoopDurationMs()));
        }
    }

    /**
     * The view owns the shared timestamp that this listener reads and writes.
     */
    public final DiceView view;

    public DiceAnimationListener(DiceView diceView) {
        super();
        this.view = diceView;
    }
}
