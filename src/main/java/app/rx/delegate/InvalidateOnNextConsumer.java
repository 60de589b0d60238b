/*
 * Notifies the host for a fixed index on every item without comparing values. SubscribedDelegate
 * removes repeats upstream with distinctUntilChanged.
 */
package app.rx.delegate;

import io.reactivex.functions.Consumer;

public final class InvalidateOnNextConsumer<T> implements Consumer<T> {
    public final ObservableHost owner;
    public final int index;

    @Override
    public final void accept(T t) {
        owner.notifyChanged(index);
    }

    public InvalidateOnNextConsumer(ObservableHost owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
