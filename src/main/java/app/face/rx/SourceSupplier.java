package app.face.rx;

import j2.y.d.j_2;

import q3.a.p;

public final class SourceSupplier extends j_2 implements j2.y.c.a {
    public final p source;

    /**
     * Always hands back the stored source, never a new instance.
     */
    @Override
    public Object invoke() {
        return source;
    }

    public SourceSupplier(p source) {
        super(0);
        this.source = source;
    }
}
