package unnamed;

/**
 * Ignore errors.
 */
public final class ErrorLogger4<T> implements q3.a.d0.f {
    public final int kind;

    public ErrorLogger4(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Each kind casts obj to Throwable, so other argument types throw ClassCastException. A
        // kind outside 0 to 4 throws NullPointerException.
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable)obj;
                w3.a.a.a_2 tree = w3.a.a.c;
                return;
            case 1:
                Throwable th2 = (Throwable)obj;
                w3.a.a.a_2 tree2 = w3.a.a.c;
                return;
            case 2:
                Throwable th3 = (Throwable)obj;
                w3.a.a.a_2 tree3 = w3.a.a.c;
                return;
            case 3:
                Throwable th4 = (Throwable)obj;
                w3.a.a.a_2 tree4 = w3.a.a.c;
                return;
            case 4:
                Throwable th5 = (Throwable)obj;
                w3.a.a.a_2 tree5 = w3.a.a.c;
                return;
            default:
                throw null;
        }
    }

    /**
     * These five instances cover every valid kind, and the class has no other state, so reuse them
     * rather than constructing more.
     */
    public static final ErrorLogger4 LOGGER_0 = new ErrorLogger4(0);
    public static final ErrorLogger4 LOGGER_1 = new ErrorLogger4(1);
    public static final ErrorLogger4 LOGGER_2 = new ErrorLogger4(2);
    public static final ErrorLogger4 LOGGER_3 = new ErrorLogger4(3);
    public static final ErrorLogger4 LOGGER_4 = new ErrorLogger4(4);
}
