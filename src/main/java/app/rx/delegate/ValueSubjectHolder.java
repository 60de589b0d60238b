/*
 * Holds a BehaviorSubject of Optionals, the same form SubjectValueDelegate wraps, with no
 * behaviour of its own.
 */
package app.rx.delegate;

import app.data.optional.Optional;
import io.reactivex.subjects.BehaviorSubject;

public final class ValueSubjectHolder<T> {
    public final BehaviorSubject<Optional<T>> subject;

    public ValueSubjectHolder(BehaviorSubject<Optional<T>> subject) {
        this.subject = subject;
    }
}
