/*
 * Writes each value from SerializedValueDelegate's stream into its ValueBox. It tells the host
 * that the property at index changed only when the value differs by Objects.equals, so repeated
 * values cause no rebinding.
 */
package app.rx.delegate;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class FieldUpdateConsumer<T> implements Consumer<T> {
    public final SerializedValueDelegate.ValueBox<T> holder;
    public final ObservableHost owner;
    public final int index;

    @Override
    public final void accept(T value) {
        if (!Objects.equals(holder.value, value)) {
            holder.value = value;
            owner.notifyChanged(index);
        }
    }

    public FieldUpdateConsumer(SerializedValueDelegate.ValueBox<T> holder, ObservableHost owner, int index) {
        this.holder = holder;
        this.owner = owner;
        this.index = index;
    }
}
