package app.data;

public final class ConfigInfoMapper<T, R> implements q3.a.d0.j_2 {
    public static final ConfigInfoMapper INSTANCE = new ConfigInfoMapper<>();

    public ConfigInfoMapper() {

    }

    @Override
    public Object apply(Object it) {
        if ((j.h.c.a0.n) it == null) {
            j2.y.d.i.j("it");
            throw null;
        }
        RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
        // FetchConfigCallable is passed, not called, so its work starts only when the returned
        // single runs it.
        q3.a.v single = q3.a.v.j(FetchConfigCallable.INSTANCE);
        j2.y.d.i.b(single, "Single.defer {\n        T\u2026toSingle<Boolean>()\n    }");
        return single;
    }
}
