/*
 * Implements an RxJava Consumer that discards whatever it receives. Four shared preset instances,
 * ZERO through THREE, cover every accepted mode.
 */
package unnamed;

public final class ErrorLogConsumerF<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumerF ONE = new ErrorLogConsumerF(1);
    public static final ErrorLogConsumerF THREE = new ErrorLogConsumerF(3);
    public static final ErrorLogConsumerF TWO = new ErrorLogConsumerF(2);
    public static final ErrorLogConsumerF ZERO = new ErrorLogConsumerF(0);
    public final int mode;

    /**
     * The mode is not checked here; for example, mode 4 builds fine and fails only when accept
     * runs.
     */
    public ErrorLogConsumerF(int i) {
        this.mode = i;
    }

    @Override
    public final void accept(Object o) {
        // The error is ignored; only modes 0 to 3 are valid.
        int i = this.mode;
        if (i != 0 && i != 1 && i != 2 && i != 3) {
            // Any mode other than 0 to 3 throws NullPointerException.
            throw null;
        }
    }
}
