/*
 * A Kotlin property delegate that keeps a value. On a set, it notifies the host's data-binding
 * callbacks for its index only when the new value differs by Objects.equals, which treats two
 * nulls as equal.
 */
package app.rx.delegate;

import java.util.Objects;

import kotlin.reflect.KProperty;

public final class EqualityNotifyingDelegate<T> {
    public final int index;
    public T value;

    public EqualityNotifyingDelegate(int index, T value) {
        this.index = index;
        this.value = value;
    }

    public final T getValue(ObservableHost thisRef, KProperty<?> property) {
        return value;
    }

    public final void setValue(ObservableHost thisRef, KProperty<?> property, T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            thisRef.notifyChanged(index);
        }
    }
}
