package unnamed;

/**
 * Kinds 0 to 3 share one body; the accepted value is never inspected, so any type is accepted.
 */
public final class ErrorLogConsumer2<T> implements q3.a.d0.f {
    public static final ErrorLogConsumer2 CASE_0 = new ErrorLogConsumer2<>(0);
    public static final ErrorLogConsumer2 CASE_1 = new ErrorLogConsumer2<>(1);
    public static final ErrorLogConsumer2 CASE_2 = new ErrorLogConsumer2<>(2);
    public static final ErrorLogConsumer2 CASE_3 = new ErrorLogConsumer2<>(3);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                w3.a.a.a_2 logger = w3.a.a.c;
                return;
            case 1:
                w3.a.a.a_2 logger2 = w3.a.a.c;
                return;
            case 2:
                w3.a.a.a_2 logger3 = w3.a.a.c;
                return;
            case 3:
                w3.a.a.a_2 logger4 = w3.a.a.c;
                return;
            default:
                throw null;
        }
    }

    public ErrorLogConsumer2(int i) {
        this.kind = i;
    }
}
