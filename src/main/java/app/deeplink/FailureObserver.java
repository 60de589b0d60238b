package app.deeplink;

import j2.y.d.i;

import q3.a.w;

public final class FailureObserver implements j.h.a.d.n.d {
    public final w<String> emitter;

    public FailureObserver(w<String> emitter2) {
        this.emitter = emitter2;
    }

    /**
     * A null exception ends in throw null, and nothing reaches the emitter.
     */
    @Override
    public final void b(Exception exc) {
        if (exc != null) {
            this.emitter.a(exc);
        } else {
            i.j("it");
            throw null;
        }
    }
}
