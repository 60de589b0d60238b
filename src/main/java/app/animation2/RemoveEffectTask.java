/*
 * Runnable that removes an EntranceEffectView from its container and then emits 1 on the
 * container's effectEndedSubject. Subscribers therefore hear of the end only after the view is
 * gone.
 */
package app.animation2;

import com.obbetra.bora.base.widget.EntranceEffectContainerView;

public final class RemoveEffectTask implements Runnable {
    public final EntranceEffectContainerView container;
    public final EntranceEffectView effectView;

    @Override
    public final void run() {
        container.removeView(effectView);
        io.reactivex.subjects.PublishSubject<Long> subject = container.effectEndedSubject;
        if (subject == null) {
            throw null;
        }
        subject.onNext(1L);
    }

    public RemoveEffectTask(EntranceEffectContainerView container, EntranceEffectView effectView) {
        this.container = container;
        this.effectView = effectView;
    }
}
