package app.face.rx;

import j2.r;

import q3.a.d0.f;

public final class SignalConsumer<T> implements f {
    public final q3.a.l0.a subject;

    /**
     * The item itself is dropped; each arrival only pushes r.a into the subject.
     */
    @Override
    public void accept(Object item) {
        subject.f(r.a);
    }

    public SignalConsumer(q3.a.l0.a subject) {
        this.subject = subject;
    }
}
