package app.data;

public final class FetchInfoConsumer<T> implements q3.a.d0.f {
    public static final FetchInfoConsumer INSTANCE = new FetchInfoConsumer<>();

    public FetchInfoConsumer() {

    }

    @Override
    public void accept(Object value) {
        // The cast throws if the activation result is not a j.h.c.a0.n.
        j.h.c.a0.n info = (j.h.c.a0.n) value;
        w3.a.a.a_2 logTree = w3.a.a.c;
        j2.y.d.i.b(info, "info");
        info.b();
        RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
        info.a();
    }
}
