/*
 * A property delegate over a BehaviorSubject. Reads go through FormatUtils.initializedValue on the
 * subject. Every write is pushed with onNext, so subscribers see each set, even one that repeats
 * the current value.
 */
package app.rx.delegate;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.reflect.KProperty;

// Trivial implementation of property delegate to maintain a subject's value
public final class SubjectDelegate<T> {
    public final BehaviorSubject<T> subject;

    public SubjectDelegate(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        return shared.helper.android.data.format.common.util.FormatUtils.initializedValue(subject);
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        subject.onNext(value);
    }
}
