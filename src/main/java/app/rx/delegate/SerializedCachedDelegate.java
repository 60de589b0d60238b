/*
 * Provides a read-only Kotlin property for an ObservableHost whose value follows a stream of
 * Optionals. Each getPropertyDelegate call makes a new ValueBox seeded with initValue. It then
 * subscribes to the serialized stream, wrapped by FormatUtils.takeUntilComplete together with the
 * host's subject. ValueUpdateConsumer stores changed values and notifies the index, and errors go
 * to ErrorIgnoreConsumer.
 */
package app.rx.delegate;

import app.data.optional.Optional;
import io.reactivex.Observable;
import kotlin.reflect.KProperty;

public final class SerializedCachedDelegate<T> {
    public final Observable<Optional<T>> observable;
    public final int index;
    public final T initValue;

    public SerializedCachedDelegate(Observable<Optional<T>> observable, int index, T initValue) {
        this.observable = observable;
        this.index = index;
        this.initValue = initValue;
    }

    public final ValueBox<T> getPropertyDelegate(ObservableHost thisRef, KProperty<?> property) {
        ValueBox<T> box = new ValueBox<>(initValue);
        Observable<Optional<T>> observable = this.observable;
        int index = this.index;
        // serialize keeps onNext calls that arrive from several threads from overlapping, so the
        // stream does not write the box concurrently.
        Observable<Optional<T>> serialized = observable.serialize();
        shared.helper.android.data.format.common.util.FormatUtils.takeUntilComplete(serialized, thisRef.subject)
                .subscribe(new ValueUpdateConsumer<>(box, thisRef, index), ErrorIgnoreConsumer.INSTANCE);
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
