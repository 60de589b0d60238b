/*
 * Lowers the owner's pendingTasks by one when run, pairing with TaskStartConsumer's increment to
 * end the muting on AudioMixObserver.
 */
package app.media2;

import io.reactivex.functions.Action;

public final class TaskEndAction implements Action {
    public final AudioMixObserver owner;

    @Override
    public final void run() {
        Thread.currentThread();
        this.owner.pendingTasks.getAndDecrement();
    }

    public TaskEndAction(AudioMixObserver audioMixObserver) {
        this.owner = audioMixObserver;
    }
}
