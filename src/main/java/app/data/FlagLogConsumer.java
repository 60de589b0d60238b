package app.data;

public final class FlagLogConsumer<T> implements q3.a.d0.f {
    public static final FlagLogConsumer INSTANCE = new FlagLogConsumer<>();

    public FlagLogConsumer() {

    }

    @Override
    public void accept(Object value) {
        // The cast throws if a non-Boolean item ever arrives.
        Boolean enabled = (Boolean) value;
        w3.a.a.a_2 logTree = w3.a.a.c;
    }
}
