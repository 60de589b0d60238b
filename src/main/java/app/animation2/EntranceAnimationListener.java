/*
 * Fresco controller listener that links an animated entrance image to the container's entrance
 * effect. On the first final image it cancels the container's pending runnable, starts the effect
 * with the profile-image start time, schedules removal of the drawee view after one loop, and
 * records the time. Later final images only shift the frame schedule. On a load failure the view
 * is removed at once and the effect starts with time 0.
 */
package app.animation2;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;

import app.live.event.message.EntranceEffectPlayInfo;
import com.obbetra.bora.base.widget.AnimatingDraweeView;
import com.obbetra.bora.base.widget.EntranceEffectContainerView;

public final class EntranceAnimationListener extends com.facebook.drawee.controller.BaseControllerListener<Object> {

    public final EntranceEffectContainerView container;
    public final EntranceEffectPlayInfo effect;
    public final AnimatingDraweeView view;

    /**
     * Uptime in ms of the first showing; 0 means not shown yet and selects the first-show branch.
     */
    public long lastShownTime;

    public EntranceAnimationListener(EntranceEffectContainerView container, EntranceEffectPlayInfo effect, AnimatingDraweeView view) {
        super();
        this.container = container;
        this.effect = effect;
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // Only an animatable of type com.facebook.fresco.animation.drawable.AnimatedDrawable2 is handled. Any other value makes this a no-op.
        com.facebook.fresco.animation.drawable.AnimatedDrawable2 animatedDrawable = animatable instanceof com.facebook.fresco.animation.drawable.AnimatedDrawable2 ? ((com.facebook.fresco.animation.drawable.AnimatedDrawable2) animatable) : null;
        if (animatedDrawable != null) {
            animatedDrawable.getLoopDurationMs();
            Thread.currentThread();
            // Example: with a 3000 ms loop and the image set again 1200 ms after the first show,
            // the frame schedule is offset by 1200 ms. At 3000 ms or later, no offset is applied.
            if (lastShownTime > 0) {
                long uptimeMillis = SystemClock.uptimeMillis() - lastShownTime;
                if (uptimeMillis < animatedDrawable.getLoopDurationMs()) {
                    animatedDrawable.setFrameSchedulingOffsetMs(uptimeMillis);
                }
            } else {
                // Cancels and clears whatever runnable the container has pending before this
                // effect starts.
                Runnable runnable = container.pendingRunnable;
                if (runnable != null) {
                    container.removeCallbacks(runnable);
                    container.pendingRunnable = null;
                }
                EntranceEffectContainerView.showEntranceEffect(container, effect, effect.profileImageStartedAt);
                // Removal is timed to one loop duration, so the view leaves the container after a
                // single pass of the animation.
                container.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        container.removeView(view);
                    }
                }, animatedDrawable.getLoopDurationMs());
                lastShownTime = SystemClock.uptimeMillis();
            }
        }
    }

    @Override
    public void onFailure(String id, Throwable t) {
        // The failing view is removed before the effect starts, and the effect gets 0 instead of
        // the profile-image start time.
        container.removeView(view);
        EntranceEffectContainerView.showEntranceEffect(container, effect, 0L);
    }
}
