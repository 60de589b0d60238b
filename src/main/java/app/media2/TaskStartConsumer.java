/*
 * Raises the owner's pendingTasks by one, so AudioMixObserver mutes captured audio until a
 * matching TaskEndAction lowers it again.
 */
package app.media2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class TaskStartConsumer<T> implements Consumer {
    public final AudioMixObserver owner;

    @Override
    public void accept(Object obj) {
        // The argument must be a Disposable, as a subscription callback receives; anything else
        // throws ClassCastException before the count changes.
        Disposable disposable = (Disposable) obj;
        Thread.currentThread();
        this.owner.pendingTasks.getAndIncrement();
    }

    public TaskStartConsumer(AudioMixObserver audioMixObserver) {
        this.owner = audioMixObserver;
    }
}
