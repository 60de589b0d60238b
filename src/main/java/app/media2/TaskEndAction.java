package app.media2;

import q3.a.d0.a;

/**
 * Must run once for each TaskStartConsumer call, or pendingTasks stays above zero and capture
 * stays muted.
 */
public final class TaskEndAction implements a {
    public final AudioMixObserver owner;

    @Override
    public final void run() {
        w3.a.a.a logger = w3.a.a.c;
        Thread.currentThread();
        this.owner.pendingTasks.getAndDecrement();
    }

    public TaskEndAction(AudioMixObserver audioMixObserver) {
        this.owner = audioMixObserver;
    }
}
