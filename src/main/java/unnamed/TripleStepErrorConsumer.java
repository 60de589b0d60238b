package unnamed;

public final class TripleStepErrorConsumer<T>
implements q3.a.d0.f {
    public static final TripleStepErrorConsumer zeroArg;
    public static final TripleStepErrorConsumer oneArg;
    public static final TripleStepErrorConsumer twoArg;
    public final int kind;

    // The error is dropped; only the log tree is read.
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 2: {
                Throwable throwable = (Throwable) object;
                w3.a.a.a_2 tree = w3.a.a.c;
                return;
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

    static {
        zeroArg = new TripleStepErrorConsumer(0);
        oneArg = new TripleStepErrorConsumer(1);
        twoArg = new TripleStepErrorConsumer(2);
    }

    public TripleStepErrorConsumer(int n) {
        this.kind = n;
    }

}
