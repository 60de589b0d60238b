package app.deeplink;

import j2.y.c.l;
import j2.y.d.i;

public final class DynamicLinkFailureListener implements j.h.a.d.n.d {
    public final l callback;

    public DynamicLinkFailureListener(l callback2) {
        this.callback = callback2;
    }

    /**
     * Any failure reports null, the same value as a missing link, so the callback cannot tell the
     * two apart.
     */
    @Override
    public final void b(Exception exc) {
        if (exc != null) {
            w3.a.a.a_2 logger = w3.a.a.c;
            this.callback.invoke(null);
            return;
        }
        i.j("it");
        throw null;
    }
}
