/*
 * Runnable that plays one combined fade on an EntranceEffectView's root. A 200 ms decelerating
 * fade-in from 0 runs first, then at 900 ms a 300 ms accelerating fade-out begins, so the view is
 * fully opaque from about 200 to 900 ms and transparent at 1200 ms.
 */
package app.animation2;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

public final class FadeInAnimationTask implements Runnable {

    public final EntranceEffectView holder;

    @Override
    public final void run() {
        View root = holder.binding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Resets any alpha left on the view, since the animation's alpha is applied on top of this
        // property.
        root.setAlpha(1.0F);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(200L);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(900L);
        fadeOut.setDuration(300L);
        // false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(fadeIn);
        set.addAnimation(fadeOut);
        holder.binding.getRoot().startAnimation(set);
    }

    public FadeInAnimationTask(EntranceEffectView view) {
        holder = view;
    }
}
