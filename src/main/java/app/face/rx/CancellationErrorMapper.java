package app.face.rx;

import java.util.concurrent.CancellationException;

import q3.a.d0.j_2;
import q3.a.p;

public final class CancellationErrorMapper<T, R> implements j_2 {
    public final CancellationException exception;

    /**
     * Ignores the incoming value; every item maps to a result built from the same stored
     * exception.
     */
    @Override
    public Object apply(Object value) {
        return p.B(exception);
    }

    public CancellationErrorMapper(CancellationException exception) {
        this.exception = exception;
    }
}
