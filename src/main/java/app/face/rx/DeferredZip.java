/*
 * Each call invokes the supplier for an Observable and merges it with source. A fresh
 * BehaviorSubject, fed through SignalConsumer, stops source at the supplied Observable's first
 * item, after which only supplied items continue.
 */
package app.face.rx;

import java.util.concurrent.Callable;


public final class DeferredZip<V> implements Callable {
    public final io.reactivex.Observable source;
    public final kotlin.jvm.functions.Function0 supplier;

    @Override
    public Object call() {
        io.reactivex.subjects.BehaviorSubject sourceSubject = io.reactivex.subjects.BehaviorSubject.create();
        return io.reactivex.Observable.merge(((io.reactivex.Observable) supplier.invoke()).doOnNext(new SignalConsumer<>(sourceSubject)), source.takeUntil(sourceSubject));
    }

    public DeferredZip(io.reactivex.Observable source, kotlin.jvm.functions.Function0 supplier) {
        this.source = source;
        this.supplier = supplier;
    }
}
