package app.data;

public final class ConfigDeferMapper<T, R> implements q3.a.d0.j_2 {
    public static final ConfigDeferMapper INSTANCE = new ConfigDeferMapper<>();

    public ConfigDeferMapper() {

    }

    @Override
    public Object apply(Object it) {
        if ((j2.r) it == null) {
            j2.y.d.i.j("it");
            throw null;
        }
        RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
        // ActivateConfigCallable is passed, not called, so its work starts only when the returned
        // single runs it.
        q3.a.v single = q3.a.v.j(ActivateConfigCallable.INSTANCE);
        j2.y.d.i.b(single, "Single.defer {\n        F\u2026)\n                }\n    }");
        return single;
    }
}
