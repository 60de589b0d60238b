/*
 * A Kotlin property delegate holding a value for an ObservableHost. A set that changes the value,
 * by null-safe Objects.equals, stores it and calls notifyChanged with this index; an equal set
 * does nothing.
 */
package app.rx.delegate;

import java.util.Objects;

import kotlin.reflect.KProperty;

public final class NotifyingValueDelegate<T> {
    public final int index;
    public T value;

    public NotifyingValueDelegate(int index, T value) {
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
