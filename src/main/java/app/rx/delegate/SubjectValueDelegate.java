/*
 * A nullable property delegate over a BehaviorSubject of Optionals. A set wraps the value with
 * Optional.ofNullable, so null is stored as an Optional. A get unwraps the value of the current
 * Optional, read through FormatUtils.initializedValue.
 */
package app.rx.delegate;

import app.data.optional.Optional;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.reflect.KProperty;

public final class SubjectValueDelegate<T> {
    public final BehaviorSubject<Optional<T>> subject;

    public SubjectValueDelegate(BehaviorSubject<Optional<T>> subject) {
        this.subject = subject;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        return shared.helper.android.data.format.common.util.FormatUtils.initializedValue(subject).value;
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        subject.onNext(Optional.Companion.ofNullable(value));
    }
}
