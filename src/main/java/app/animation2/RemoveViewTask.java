/*
 * Runnable that removes an AnimatingDraweeView from the container and then starts the entrance
 * effect with start time 0, the same steps EntranceAnimationListener takes on failure.
 */
package app.animation2;

import app.live.event.message.EntranceEffectPlayInfo;
import com.obbetra.bora.base.widget.AnimatingDraweeView;
import com.obbetra.bora.base.widget.EntranceEffectContainerView;

public final class RemoveViewTask implements Runnable {
    public final EntranceEffectContainerView container;
    public final AnimatingDraweeView view;
    public final EntranceEffectPlayInfo effect;

    @Override
    public final void run() {
        container.removeView(view);
        // Runs after the removal, so the effect starts with the drawee no longer in the container.
        EntranceEffectContainerView.showEntranceEffect(container, effect, 0L);
    }

    public RemoveViewTask(EntranceEffectContainerView container, AnimatingDraweeView view, EntranceEffectPlayInfo effect) {
        this.container = container;
        this.view = view;
        this.effect = effect;
    }
}
