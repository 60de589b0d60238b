package app.deeplink;

import j.h.a.d.n.e;

import j2.y.d.i;

import q3.a.w;

public final class SuccessObserver<TResult> implements e {
    public final w<String> emitter;

    public SuccessObserver(w<String> emitter2) {
        this.emitter = emitter2;
    }

    /**
     * String.valueOf turns a null W0 result into the text "null" instead of throwing.
     */
    @Override
    public void onSuccess(Object obj) {
        j.h.c.p.c shortLink = (j.h.c.p.c) obj;
        w<String> target = this.emitter;
        i.b(shortLink, "it");
        target.onSuccess(String.valueOf(shortLink.W0()));
    }
}
