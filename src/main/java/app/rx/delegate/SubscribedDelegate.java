/*
 * Turns a shared BehaviorSubject into a read-write property of an ObservableHost that raises
 * change notifications. subscribe returns a SubjectBox that reads and writes the subject. It also
 * subscribes InvalidateOnNextConsumer to the subject's distinct values, wrapped by
 * FormatUtils.takeUntilComplete with the host's subject.
 */
package app.rx.delegate;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.reflect.KProperty;

public final class SubscribedDelegate<T> {
    public final BehaviorSubject<T> subject;
    public final int index;

    public SubscribedDelegate(BehaviorSubject<T> subject, int index) {
        this.subject = subject;
        this.index = index;
    }

    public final SubjectBox<T> subscribe(ObservableHost thisRef, KProperty<?> property) {
        SubjectBox<T> box = new SubjectBox<>(subject);
        int index = this.index;
        // A BehaviorSubject replays its current value on subscription, so a subject that already
        // holds a value notifies the index immediately. distinctUntilChanged keeps equal
        // consecutive sets from notifying again.
        Observable<T> distinct = box.subject.distinctUntilChanged();
        shared.helper.android.data.format.common.util.FormatUtils.takeUntilComplete(distinct, thisRef.subject)
                .subscribe(new InvalidateOnNextConsumer<>(thisRef, index), ErrorLogConsumer.INSTANCE);
        return box;
    }

    public static final class SubjectBox<T> {
        public final BehaviorSubject<T> subject;

        public SubjectBox(BehaviorSubject<T> subject) {
            this.subject = subject;
        }

        public final T getValue(Object thisRef, KProperty<?> property) {
            return shared.helper.android.data.format.common.util.FormatUtils.initializedValue(subject);
        }

        public final void setValue(Object thisRef, KProperty<?> property, T value) {
            subject.onNext(value);
        }
    }
}
