package app.media2;

import q3.a.b0.c;
import q3.a.d0.f;

import w3.a.a;

/**
 * Counts a task as started on subscription, which keeps the owner muting capture until
 * TaskEndAction runs.
 */
public final class TaskStartConsumer<T> implements f {
    public final AudioMixObserver owner;

    @Override
    public void accept(Object obj) {
        c disposable = (c) obj;
        a.a logger = a.c;
        Thread.currentThread();
        this.owner.pendingTasks.getAndIncrement();
    }

    public TaskStartConsumer(AudioMixObserver audioMixObserver) {
        this.owner = audioMixObserver;
    }
}
