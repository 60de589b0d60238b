package app.animation2;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;

import app.live.event.message.EntranceEffectPlayInfo;
import com.obbetra.bora.base.widget.AnimatingDraweeView;
import com.obbetra.bora.base.widget.EntranceEffectContainerView;

public final class EntranceAnimationListener extends j.g.m0.d.e<Object> {

    public final EntranceEffectContainerView container;
    public final EntranceEffectPlayInfo effect;
    public final AnimatingDraweeView view;

    public long lastShownTime;

    public EntranceAnimationListener(EntranceEffectContainerView container, EntranceEffectPlayInfo effect, AnimatingDraweeView view) {
        super();
        this.container = container;
        this.effect = effect;
        this.view = view;
    }

    @Override
    public void b(String id, Object imageInfo, Animatable animatable) {
        // Only an animatable of type j.g.n0.a.c.a is handled. Any other value makes this a no-op.
        j.g.n0.a.c.a animatedDrawable = animatable instanceof j.g.n0.a.c.a ? ((j.g.n0.a.c.a) animatable) : null;
        if (animatedDrawable != null) {
            w3.a.a.a_2 logger = w3.a.a.c;
            animatedDrawable.b();
            Thread.currentThread();
            // A positive lastShownTime means the effect was already shown. A repeat call only sets
            // q to the elapsed time while that is below b(). For example, 1200 ms elapsed with b()
            // at 3000 sets q to 1200.
            if (lastShownTime > 0) {
                long uptimeMillis = SystemClock.uptimeMillis() - lastShownTime;
                if (uptimeMillis < animatedDrawable.b()) {
                    animatedDrawable.q = uptimeMillis;
                }
            } else {
                // First call: any pending runnable on the container is dropped before the effect
                // is shown. The view is then removed after b() milliseconds.
                Runnable runnable = container.pendingRunnable;
                if (runnable != null) {
                    container.removeCallbacks(runnable);
                    container.pendingRunnable = null;
                }
                EntranceEffectContainerView.showEntranceEffect(container, effect, effect.profileImageStartedAt);
                container.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        container.removeView(view);
                    }
                }, animatedDrawable.b());
                // Set last, so later calls take the branch above.
                lastShownTime = SystemClock.uptimeMillis();
            }
        }
    }

    @Override
    public void c(String id, Throwable t) {
        w3.a.a.a_2 logger = w3.a.a.c;
        container.removeView(view);
        EntranceEffectContainerView.showEntranceEffect(container, effect, 0L);
    }
}
