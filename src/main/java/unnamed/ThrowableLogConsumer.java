package unnamed;

public final class ThrowableLogConsumer<T>
implements q3.a.d0.f {
    public static final ThrowableLogConsumer zeroArg;
    public static final ThrowableLogConsumer oneArg;
    public final int kind;

    static {
        zeroArg = new ThrowableLogConsumer(0);
        oneArg = new ThrowableLogConsumer(1);
    }

    // The error is dropped; only the log tree is read.
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                Throwable throwable = (Throwable) object;
                w3.a.a.a_2 tree = w3.a.a.c;
                return;
            }
            case 0: 
        }
        Throwable throwable = (Throwable) object;
        w3.a.a.a_2 tree = w3.a.a.c;
    }

    public ThrowableLogConsumer(int n) {
        this.kind = n;
    }

}
