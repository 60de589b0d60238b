package app.data;

public final class ConfigFetchMapper<T, R> implements q3.a.d0.j_2 {
    public static final ConfigFetchMapper INSTANCE = new ConfigFetchMapper<>();

    public ConfigFetchMapper() {

    }

    @Override
    public Object apply(Object it) {
        if (it == null) {
            j2.y.d.i.j("it");
            throw null;
        }
        RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
        q3.a.c reset = q3.a.c.o(ResetConfigCallable.INSTANCE);
        j2.y.d.i.b(reset, "Completable.defer {\n    \u2026   .toCompletable()\n    }");
        // The incoming value is ignored; the emitted item only marks that the reset step finished.
        return reset.k(q3.a.p.N(j2.r.a));
    }
}
