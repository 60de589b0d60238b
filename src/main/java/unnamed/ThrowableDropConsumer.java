package unnamed;

public final class ThrowableDropConsumer<T>
implements q3.a.d0.f {
    public static final ThrowableDropConsumer zeroArg = new ThrowableDropConsumer(0);
    public static final ThrowableDropConsumer oneArg = new ThrowableDropConsumer(1);
    public final int kind;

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

    public ThrowableDropConsumer(int n) {
        this.kind = n;
    }

}
