package app.face.rx;

import java.util.concurrent.Callable;

import q3.a.p;

public final class DeferredZip<V> implements Callable {
    public final p source;
    public final j2.y.c.a supplier;

    @Override
    public Object call() {
        // A new subject per call keeps separate calls from sharing signals through sourceSubject.
        q3.a.l0.a sourceSubject = new q3.a.l0.a<>();
        return p.P(((p) supplier.invoke()).y(new SignalConsumer<>(sourceSubject)), source.h0(sourceSubject));
    }

    public DeferredZip(p source, j2.y.c.a supplier) {
        this.source = source;
        this.supplier = supplier;
    }
}
