package unnamed;

/**
 * Handler with no state besides kind. The shared LOGGER_0 to LOGGER_4 cover every valid kind, so
 * reuse them instead of building new instances.
 */
public final class ThrowableLogger<T> implements q3.a.d0.f {
    public final int kind;

    public ThrowableLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Every kind casts obj to Throwable, so any other argument type throws ClassCastException.
        // A kind outside 0 to 4 throws NullPointerException.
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

    public static final ThrowableLogger LOGGER_0 = new ThrowableLogger(0);
    public static final ThrowableLogger LOGGER_1 = new ThrowableLogger(1);
    public static final ThrowableLogger LOGGER_2 = new ThrowableLogger(2);
    public static final ThrowableLogger LOGGER_3 = new ThrowableLogger(3);
    public static final ThrowableLogger LOGGER_4 = new ThrowableLogger(4);
}
