/*
 * Returns the same stored Observable on every invoke. Its shape fits the supplier parameter of
 * DeferredZip.
 */
package app.face.rx;



public final class SourceSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final io.reactivex.Observable source;

    @Override
    public Object invoke() {
        return source;
    }

    public SourceSupplier(io.reactivex.Observable source) {
        super(0);
        this.source = source;
    }
}
