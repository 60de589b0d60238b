/*
 * Implements an RxJava Consumer that discards whatever it receives. ONE and ZERO are shared preset
 * instances.
 */
package unnamed;

public final class ErrorLogConsumerD<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumerD ONE = new ErrorLogConsumerD(1);
    public static final ErrorLogConsumerD ZERO = new ErrorLogConsumerD(0);
    public final int mode;

    /**
     * The mode is not checked here; a bad value only fails later, when accept runs.
     */
    public ErrorLogConsumerD(int i) {
        this.mode = i;
    }

    @Override
    public final void accept(Object o) {
        // The error is ignored; only modes 0 and 1 are valid.
        int i = this.mode;
        if (i != 0 && i != 1) {
            // A mode outside 0 and 1 throws NullPointerException.
            throw null;
        }
    }
}
