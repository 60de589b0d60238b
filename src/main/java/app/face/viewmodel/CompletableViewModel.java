package app.face.viewmodel;

import l3.r.b0;

import q3.a.l0.b;

/**
 * Base class hook; forwards to subject.b() on the subject created with this model.
 */
public class CompletableViewModel extends b0 {
    public final b subject;

    public CompletableViewModel() {
        subject = new b();
    }

    @Override
    public void a() {
        subject.b();
    }
}
