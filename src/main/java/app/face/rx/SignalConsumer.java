package app.face.rx;



public final class SignalConsumer<T> implements io.reactivex.functions.Consumer {
    public final io.reactivex.subjects.BehaviorSubject subject;

    /**
     * The item itself is dropped; each arrival only pushes kotlin.Unit.INSTANCE into the subject.
     */
    @Override
    public void accept(Object item) {
        subject.onNext(kotlin.Unit.INSTANCE);
    }

    public SignalConsumer(io.reactivex.subjects.BehaviorSubject subject) {
        this.subject = subject;
    }
}
