/*
 * Keeps animated images that load through this listener in step with one shared start time. The
 * first AnimatedDrawable2 to finish loading records the uptime clock in startTime, where 0 means
 * not yet recorded. Later drawables skip ahead by the time elapsed since then.
 */
package app.animation2;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;

public final class AnimationTimingListener extends com.facebook.drawee.controller.BaseControllerListener {
    public long startTime;

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {

        Animatable candidate;
        if (!(animatable instanceof com.facebook.fresco.animation.drawable.AnimatedDrawable2)) {
            candidate = null;
        } else {
            candidate = animatable;
        }
        com.facebook.fresco.animation.drawable.AnimatedDrawable2 drawable = (com.facebook.fresco.animation.drawable.AnimatedDrawable2) candidate;
        if (drawable != null) {
            if (startTime > 0L) {
                // The offset is capped at one loop. Example: startTime 1000, now 1800 and a 500 ms
                // loop give an offset of 500, not 800.
                drawable.setFrameSchedulingOffsetMs(kotlin.ranges.RangesKt.coerceAtMost(SystemClock.uptimeMillis() - startTime, drawable.getLoopDurationMs()));
            } else {
                startTime = SystemClock.uptimeMillis();
            }
        }

    }
}
