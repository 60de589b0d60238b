/*
 * Unwraps each Optional from SerializedCachedDelegate's stream into its ValueBox. It calls
 * notifyChanged for the index only when the unwrapped value differs by Objects.equals, so a
 * repeated value causes no notification.
 */
package app.rx.delegate;

import java.util.Objects;

import app.data.optional.Optional;
import io.reactivex.functions.Consumer;

public final class ValueUpdateConsumer<T> implements Consumer<Optional<T>> {
    public final SerializedCachedDelegate.ValueBox<T> holder;
    public final ObservableHost owner;
    public final int index;

    @Override
    public void accept(Optional<T> t) {
        T value = t.value;
        if (!Objects.equals(holder.value, value)) {
            holder.value = value;
            owner.notifyChanged(index);
        }
    }

    public ValueUpdateConsumer(SerializedCachedDelegate.ValueBox<T> holder, ObservableHost owner, int index) {
        this.holder = holder;
        this.owner = owner;
        this.index = index;
    }
}
