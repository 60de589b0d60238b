/*
 * Calls notifyChanged for a fixed index on every Optional it receives, whatever it holds, without
 * storing or comparing it.
 */
package app.rx.delegate;

import app.data.optional.Optional;
import io.reactivex.functions.Consumer;

public final class InvalidateOnEventConsumer<T> implements Consumer<Optional<T>> {
    public final ObservableHost owner;
    public final int index;

    @Override
    public void accept(Optional<T> value) {
        owner.notifyChanged(index);
    }

    public InvalidateOnEventConsumer(ObservableHost owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
