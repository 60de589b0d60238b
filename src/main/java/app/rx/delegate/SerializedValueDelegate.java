/*
 * Provides a read-only Kotlin property for an ObservableHost whose value follows a stream.
 * getPropertyDelegate seeds a new ValueBox with initValue and subscribes FieldUpdateConsumer to
 * the serialized stream, wrapped by FormatUtils.takeUntilComplete with the host's subject. Errors
 * go to ErrorSwallowConsumer.
 */
package app.rx.delegate;

import io.reactivex.Observable;
import kotlin.reflect.KProperty;

public final class SerializedValueDelegate<T> {
    public final Observable<T> observable;
    public final int index;
    public final T initValue;

    public SerializedValueDelegate(Observable<T> observable, int index, T initValue) {
        this.observable = observable;
        this.index = index;
        this.initValue = initValue;
    }

    public final ValueBox<T> getPropertyDelegate(ObservableHost thisRef, KProperty<?> property) {
        ValueBox<T> box = new ValueBox<>(initValue);
        Observable<T> observable = this.observable;
        int index = this.index;
        // Each call subscribes again, so each delegated property gets its own box and its own
        // subscription.
        Observable<T> serialized = observable.serialize();
        shared.helper.android.data.format.common.util.FormatUtils.takeUntilComplete(serialized, thisRef.subject)
                .subscribe(new FieldUpdateConsumer<>(box, thisRef, index), ErrorSwallowConsumer.INSTANCE);
        return box;
    }

    public static final class ValueBox<T> {
        public T value;

        public ValueBox(T value) {
            this.value = value;
        }

        public final T getValue(Object thisRef, KProperty<?> property) {
            return value;
        }
    }
}
