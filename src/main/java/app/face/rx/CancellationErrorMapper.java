/*
 * Replaces any incoming value with an Observable that fails immediately with the stored
 * CancellationException. The input value is ignored.
 */
package app.face.rx;

import java.util.concurrent.CancellationException;


public final class CancellationErrorMapper<T, R> implements io.reactivex.functions.Function {
    public final CancellationException exception;

    @Override
    public Object apply(Object value) {
        return io.reactivex.Observable.error(exception);
    }

    public CancellationErrorMapper(CancellationException exception) {
        this.exception = exception;
    }
}
